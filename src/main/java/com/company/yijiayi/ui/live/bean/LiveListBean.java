/*
 * fastjson fills this from the category list response in LiveHotPresenter, binding each section to
 * the key its snake_case setter names. Each section wraps one data list. Empty subclasses give the
 * rows of each section a type of its own. A section absent from the response stays null, so a
 * reader must check each section before taking its data.
 */
package com.company.yijiayi.ui.live.bean;

import com.company.yijiayi.ui.collect.bean.ListBean;

import java.util.List;

/**
 * The recent, hot and recommended sections of a live list. Recent rows are the rows of the paged
 * lists; hot and recommended rows are the rows of a collection's lives.
 */
public class LiveListBean {
    /**
     * The setters are the only writers, so this is null until the parser finds a recent_live key.
     */
    private RecentLiveBean recent_live;
    private FieryLiveBean fiery_live;
    private CommendationLiveBean commendation_live;

    public RecentLiveBean getRecent_live() {
        return recent_live;
    }

    public void setRecent_live(RecentLiveBean recent_live) {
        this.recent_live = recent_live;
    }

    public FieryLiveBean getFiery_live() {
        return fiery_live;
    }

    public void setFiery_live(FieryLiveBean fiery_live) {
        this.fiery_live = fiery_live;
    }

    public CommendationLiveBean getCommendation_live() {
        return commendation_live;
    }

    public void setCommendation_live(CommendationLiveBean commendation_live) {
        this.commendation_live = commendation_live;
    }

    /**
     * A section holds a single list, so every row of it arrives in one call.
     */
    public static class RecentLiveBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Adds no fields, so a recent row has exactly the shape of MoreLiveListBean.DataBean, and
         * a field added there appears here too.
         */
        public static class DataBean extends MoreLiveListBean.DataBean {
        }
    }

    public static class FieryLiveBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Empty, so hot rows carry exactly ListBean's fields while their type stays apart from the
         * recommended rows.
         */
        public static class DataBeanX extends ListBean {
        }
    }

    public static class CommendationLiveBean {
        private List<DataBeanXX> data;

        public List<DataBeanXX> getData() {
            return data;
        }

        public void setData(List<DataBeanXX> data) {
            this.data = data;
        }

        /**
         * Same shape as DataBeanX but a separate type, so the two sections can't be mixed up by
         * type.
         */
        public static class DataBeanXX extends ListBean {
        }
    }
}
