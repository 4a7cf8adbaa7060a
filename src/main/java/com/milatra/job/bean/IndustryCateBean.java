/*
 * One first-level industry of the industry tree, as Gson reads it: id, text and the second-level
 * industries under it (children), whose id is sent as the task centre's twoIndustryId.
 */
package com.milatra.job.bean;

import java.util.List;

public class IndustryCateBean {

    private String id;
    private String text;
    private List<ChildrenCateBean> children;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<ChildrenCateBean> getChildren() {
        return children;
    }

    public static class ChildrenCateBean {

        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
