package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * The choices of the abroad real-name form: document types, occupations and nationalities.
 */
public class RealNameConfBean {
    public List<String> idType;
    public List<String> employment;
    public List<String> nationality;
}
