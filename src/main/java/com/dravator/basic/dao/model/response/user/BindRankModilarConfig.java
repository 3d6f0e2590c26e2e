/*
 * Holds a list of template strings, exposed only through one getter.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class BindRankModilarConfig {
    private List<String> template;

    public List<String> getTemplate() {
        return template;
    }
}
