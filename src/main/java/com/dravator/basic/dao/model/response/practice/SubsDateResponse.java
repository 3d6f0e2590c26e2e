/*
 * Java-serializable holder of a reservation result and a reservation date, both kept as strings.
 */
package com.dravator.basic.dao.model.response.practice;

public class SubsDateResponse implements java.io.Serializable {
    public String reservationResult;
    public String reservationDate;

    public String getReservationResult() {
        return reservationResult;
    }

    public String getReservationDate() {
        return reservationDate;
    }
}
