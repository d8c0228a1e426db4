/*
 * Paged list response extending BaseResponseModel: d holds a DBean with an ArrayList of ItemsBean
 * rows plus six int paging values. Every object field is created with a non-null default, and
 * every setter that takes an object first passes it to Intrinsics.checkParameterIsNotNull, which
 * throws on null. So a value written through the accessors is never null. All classes are final
 * and cannot be subclassed.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PkContriModel extends BaseResponseModel {

    /**
     * Created eagerly, so getD() on a new model returns an empty DBean rather than null.
     */
    public DBean d = new DBean();

    public final DBean getD() {
        return d;
    }

    /**
     * The argument goes through Intrinsics.checkParameterIsNotNull with "<set-?>" before it is stored. The setters on the
     * nested classes that take an object do the same.
     */
    public final void setD(DBean d) {
        Intrinsics.checkParameterIsNotNull(d, "<set-?>");
        this.d = d;
    }

    public static final class DBean {

        /**
         * Starts as an empty list, so it can be iterated without a null check. getItems returns
         * this same list, so changes made to the returned list show up in the model.
         */
        public ArrayList<ItemsBean> items = new ArrayList<>();
        /**
         * The six paging ints have no setter checks and start at 0. No relation among them, such
         * as page lying within pagetotal, is enforced here.
         */
        public int next;
        public int page;
        public int pagesize;
        public int pagetotal;
        public int prev;
        public int total;

        public final ArrayList<ItemsBean> getItems() {
            return this.items;
        }

        public final int getNext() {
            return this.next;
        }

        public final int getPage() {
            return this.page;
        }

        public final int getPagesize() {
            return this.pagesize;
        }

        public final int getPagetotal() {
            return this.pagetotal;
        }

        public final int getPrev() {
            return this.prev;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setItems(ArrayList<ItemsBean> items) {
            Intrinsics.checkParameterIsNotNull(items, "<set-?>");
            this.items = items;
        }

        public final void setNext(int next) {
            this.next = next;
        }

        public final void setPage(int page) {
            this.page = page;
        }

        public final void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public final void setPagetotal(int pagetotal) {
            this.pagetotal = pagetotal;
        }

        public final void setPrev(int prev) {
            this.prev = prev;
        }

        public final void setTotal(int total) {
            this.total = total;
        }

        public static final class ItemsBean {

            /**
             * Each row starts with non-null defaults: consume "0", level "1", sex "1", an empty
             * avatar and a fixed nickname text. A row built without data therefore still has a
             * value in every field.
             */
            public String consume = "0";
            public String level = "1";
            public String user_avatar = "";
            public String user_nickname = "虚位以待";
            public String user_sex = "1";

            /**
             * Getters hand back the fields as they are. Since the setters reject null, a row holds
             * null only if a public field is assigned directly.
             */
            public final String getConsume() {
                return this.consume;
            }

            public final String getLevel() {
                return this.level;
            }

            public final String getUser_avatar() {
                return this.user_avatar;
            }

            public final String getUser_nickname() {
                return this.user_nickname;
            }

            public final String getUser_sex() {
                return this.user_sex;
            }

            public final void setConsume(String consume) {
                Intrinsics.checkParameterIsNotNull(consume, "<set-?>");
                this.consume = consume;
            }

            public final void setLevel(String level) {
                Intrinsics.checkParameterIsNotNull(level, "<set-?>");
                this.level = level;
            }

            public final void setUser_avatar(String user_avatar) {
                Intrinsics.checkParameterIsNotNull(user_avatar, "<set-?>");
                this.user_avatar = user_avatar;
            }

            public final void setUser_nickname(String user_nickname) {
                Intrinsics.checkParameterIsNotNull(user_nickname, "<set-?>");
                this.user_nickname = user_nickname;
            }

            public final void setUser_sex(String user_sex) {
                Intrinsics.checkParameterIsNotNull(user_sex, "<set-?>");
                this.user_sex = user_sex;
            }
        }
    }
}
