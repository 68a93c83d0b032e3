/*
 * Holds the mine page's reservation, subscription, favourite and trail counts as plain ints, bound
 * from snake_case keys. Any absent key reads as 0.
 */
package com.company.yijiayi.ui.mine.bean;

/**
 * The four counts of the mine page.
 */
public class FavCountBean {
    private int reservation_count;
    private int subscribe_count;
    private int favor_count;
    private int trail_count;

    /**
     * Getters return the stored value as it is; nothing here sums or checks the counts, so
     * whatever the server sends, a negative count included, passes through.
     */
    public int getReservation_count() {
        return reservation_count;
    }

    public void setReservation_count(int reservation_count) {
        this.reservation_count = reservation_count;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public int getFavor_count() {
        return favor_count;
    }

    public void setFavor_count(int favor_count) {
        this.favor_count = favor_count;
    }

    public int getTrail_count() {
        return trail_count;
    }

    public void setTrail_count(int trail_count) {
        this.trail_count = trail_count;
    }

}
