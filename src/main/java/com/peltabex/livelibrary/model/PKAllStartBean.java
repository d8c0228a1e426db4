/*
 * Plain holder for PK start values, with a getter and setter for each public field and no logic or
 * defaults.
 */
package com.peltabex.livelibrary.model;

public class PKAllStartBean {

    /**
     * Every String field starts null and the two int fields start at 0.
     */
    public String action;
    public String blue;
    public String end_pk_times;
    public String max_end_times;
    /**
     * pk_count_down and pk_time are int here, while PKGameStartBean keeps them as String and makes
     * pk_wait_time the int. Code that moves values between the two types has to convert each of
     * these three.
     */
    public int pk_count_down;
    public int pk_time;
    /**
     * pk_wait_time stays a String here, so getPk_wait_time can return null.
     */
    public String pk_wait_time;
    public String red;
    public String start_time;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public String getEnd_pk_times() {
        return end_pk_times;
    }

    public void setEnd_pk_times(String end_pk_times) {
        this.end_pk_times = end_pk_times;
    }

    public String getMax_end_times() {
        return max_end_times;
    }

    public void setMax_end_times(String max_end_times) {
        this.max_end_times = max_end_times;
    }

    public int getPk_count_down() {
        return pk_count_down;
    }

    public void setPk_count_down(int pk_count_down) {
        this.pk_count_down = pk_count_down;
    }

    public int getPk_time() {
        return pk_time;
    }

    public void setPk_time(int pk_time) {
        this.pk_time = pk_time;
    }

    public String getPk_wait_time() {
        return pk_wait_time;
    }

    public void setPk_wait_time(String pk_wait_time) {
        this.pk_wait_time = pk_wait_time;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
