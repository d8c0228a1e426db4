/*
 * Here d is directly a list of Skill id and name pairs, not a wrapper bean. Skill is Serializable,
 * so it can go into a Bundle or Intent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;
import java.util.ArrayList;

public class SkillsModel extends BaseResponseModel {
    private ArrayList<Skill> d;

    public ArrayList<Skill> getD() {
        return d;
    }

    public static class Skill implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
