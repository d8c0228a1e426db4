/*
 * Response model whose payload d is a DataBean holding a Car with name, effect_time and
 * expire_time, and a User with id, avatar and nickname. The example above shows expire_time as
 * free text rather than a date, which fits its String type, while effect_time is an int. The
 * nested classes only read and assign their fields.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class MyWearCarModel extends BaseResponseModel {

    /**
     * car : {"name":"奢华","effect_time":0,"expire_time":"无限期"}
     */

    public DataBean d;

    public DataBean getD() {
        return d;
    }

    public void setD(DataBean d) {
        this.d = d;
    }

    public static class DataBean {
        /**
         * name : 奢华
         * effect_time : 0
         * expire_time : 无限期
         */

        public Car car;

        /**
         * user sits beside car in DataBean; nothing initialises either, so each can be null
         * independently.
         */
        public User user;

        public Car getCar() {
            return car;
        }

        public User getUser() {
            return user;
        }

        public void setCar(Car car) {
            this.car = car;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public static class Car {
            public String name;
            /**
             * An int, so it reads 0 both when the example sends 0 and when it is never set.
             */
            public int effect_time;
            /**
             * expire_time may hold words instead of a date, as in the example above, so parsing it
             * as a time needs a fallback.
             */
            public String expire_time;

            public int getEffect_time() {
                return effect_time;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getName() {
                return name;
            }

            public void setEffect_time(int effect_time) {
                this.effect_time = effect_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * This User is nested in DataBean and is a different class from InvitationOrderModel.User
         * and UserCarModel.User.
         */
        public static class User {
            public String user_id;
            public String user_avatar;
            public String user_nickname;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }
        }
    }
}
