/*
 * Represents one page of users under d. DBean carries the ItemsBean rows and pagetotal, and each
 * row describes one user by id, profile, distance, image, intro and skill data. Every row value is
 * a string, including numeric-looking ones such as level, distance and skill_price, so display or
 * math code converts them itself.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.ArrayList;
import java.util.List;

public class RentListModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<ItemsBean> items;
        private int pagetotal;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public static class ItemsBean {
            private String user_id;
            private String avatar;
            private String nickname;
            private String sex;
            private String level;
            private String distance;
            private String img;
            private String intro;
            /**
             * skill is a single string while skills below is a list of strings; both arrive in the
             * same row, and this class does not derive one from the other.
             */
            private String skill;
            /**
             * skill_price is text, so parse it before any arithmetic and expect null when it is
             * absent.
             */
            private String skill_price;
            private List<String> skills;

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getLevel() {
                return level;
            }

            public String getDistance() {
                return distance;
            }

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }

            public String getSkill() {
                return skill;
            }

            public String getSkill_price() {
                return skill_price;
            }

            public List<String> getSkills() {
                return skills;
            }
        }
    }
}
