/*
 * Serializable comment record with plain getters and setters that holds ints, strings, wildcard
 * lists and two nested records, DocumentInfoBean and CompanyBean. Each accessor reads or writes
 * its field directly, with no checks, conversions or copies, so values come out exactly as they
 * were stored. The outer class and both nested classes implement Serializable, so the whole tree
 * can be serialized together, provided that the lists and their elements are serializable at
 * runtime. Fields that are never set stay at 0 for ints and at null for objects.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;
import java.util.List;

public class H5CommentListItemClickedBean implements Serializable {

    /**
     * Nested record that stays null until setDocumentInfo is called, so readers must handle a
     * missing value.
     */
    private DocumentInfoBean documentInfo;
    private int commentId;
    /**
     * Separate from DocumentInfoBean's own documentDetailUrl; setting one leaves the other
     * unchanged.
     */
    private String documentDetailUrl;
    private String portraitUrlPre;
    private int userID;
    private int commentTime;
    /**
     * Strings such as name and content may be null; nothing here trims or validates them.
     */
    private String name;
    private int level;
    private String content;
    /**
     * Independent of documentInfo's docId; this class never keeps the two in step.
     */
    private int docId;
    private int upCount;
    private int rootId;
    /**
     * Held as an int rather than a boolean, so any int value is accepted, and an unset field reads
     * 0.
     */
    private int isAnonymity;
    private int originId;
    private int userType;
    private CompanyBean company;
    private int bmStatus;
    private String portraitUrl;
    private int upType;
    /**
     * Wildcard list: callers can read its elements only as Object and cannot add anything but null
     * through this type.
     */
    private List<?> originComment;

    /**
     * Returns the stored reference itself, so changes made to the returned object show up in this
     * bean.
     */
    public DocumentInfoBean getDocumentInfo() {
        return documentInfo;
    }

    /**
     * Stores the given reference without a copy or a null check; passing null clears the nested
     * record.
     */
    public void setDocumentInfo(DocumentInfoBean documentInfo) {
        this.documentInfo = documentInfo;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getDocumentDetailUrl() {
        return documentDetailUrl;
    }

    public void setDocumentDetailUrl(String documentDetailUrl) {
        this.documentDetailUrl = documentDetailUrl;
    }

    public String getPortraitUrlPre() {
        return portraitUrlPre;
    }

    public void setPortraitUrlPre(String portraitUrlPre) {
        this.portraitUrlPre = portraitUrlPre;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(int commentTime) {
        this.commentTime = commentTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    /**
     * Returns the raw int as stored; nothing here maps it to a boolean.
     */
    public int getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public int getOriginId() {
        return originId;
    }

    public void setOriginId(int originId) {
        this.originId = originId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returns the same CompanyBean instance that was set, or null if none was.
     */
    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public int getBmStatus() {
        return bmStatus;
    }

    public void setBmStatus(int bmStatus) {
        this.bmStatus = bmStatus;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    /**
     * Returns the list reference itself, so edits made through it, where the list allows them,
     * change this bean's data.
     */
    public List<?> getOriginComment() {
        return originComment;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to it also appear here.
     */
    public void setOriginComment(List<?> originComment) {
        this.originComment = originComment;
    }

    /**
     * Static nested class, so it holds no reference to an outer instance and serializes on its
     * own; it must stay Serializable for the outer bean to serialize.
     */
    public static class DocumentInfoBean implements Serializable{

        /**
         * Like the other is- and has-prefixed fields below, this is an int rather than a boolean
         * and reads 0 when unset.
         */
        private int hasReaded;
        private int isVedio;
        private int isSignUP;
        private int focusOnAmount;
        private int recommendType;
        private int isOverSea;
        /**
         * Plain int passed in and out; nothing in this class compares or increments it.
         */
        private int version;
        private int readAmount;
        private int commentAmount;
        private int docType;
        private int eventId;
        /**
         * Distinct from the outer bean's docId, so both must be set if both are read.
         */
        private int docId;
        private int videoStatus;
        private String documentDetailUrl;
        private int signUpAmount;
        private int isTop;
        /**
         * Each of these five wildcard lists may be null; nothing here creates an empty default.
         */
        private List<?> attachments;
        private List<?> channels;
        private List<?> masters;
        private List<?> columnists;
        private List<?> labels;

        public int getHasReaded() {
            return hasReaded;
        }

        public void setHasReaded(int hasReaded) {
            this.hasReaded = hasReaded;
        }

        public int getIsVedio() {
            return isVedio;
        }

        public void setIsVedio(int isVedio) {
            this.isVedio = isVedio;
        }

        public int getIsSignUP() {
            return isSignUP;
        }

        public void setIsSignUP(int isSignUP) {
            this.isSignUP = isSignUP;
        }

        public int getFocusOnAmount() {
            return focusOnAmount;
        }

        public void setFocusOnAmount(int focusOnAmount) {
            this.focusOnAmount = focusOnAmount;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public int getIsOverSea() {
            return isOverSea;
        }

        public void setIsOverSea(int isOverSea) {
            this.isOverSea = isOverSea;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getReadAmount() {
            return readAmount;
        }

        public void setReadAmount(int readAmount) {
            this.readAmount = readAmount;
        }

        public int getCommentAmount() {
            return commentAmount;
        }

        public void setCommentAmount(int commentAmount) {
            this.commentAmount = commentAmount;
        }

        public int getDocType() {
            return docType;
        }

        public void setDocType(int docType) {
            this.docType = docType;
        }

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public int getDocId() {
            return docId;
        }

        public void setDocId(int docId) {
            this.docId = docId;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }

        public String getDocumentDetailUrl() {
            return documentDetailUrl;
        }

        public void setDocumentDetailUrl(String documentDetailUrl) {
            this.documentDetailUrl = documentDetailUrl;
        }

        public int getSignUpAmount() {
            return signUpAmount;
        }

        public void setSignUpAmount(int signUpAmount) {
            this.signUpAmount = signUpAmount;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        /**
         * Returns the stored list or null, never an empty substitute.
         */
        public List<?> getAttachments() {
            return attachments;
        }

        /**
         * Stores the reference as passed, without a defensive copy.
         */
        public void setAttachments(List<?> attachments) {
            this.attachments = attachments;
        }

        public List<?> getChannels() {
            return channels;
        }

        public void setChannels(List<?> channels) {
            this.channels = channels;
        }

        public List<?> getMasters() {
            return masters;
        }

        public void setMasters(List<?> masters) {
            this.masters = masters;
        }

        public List<?> getColumnists() {
            return columnists;
        }

        public void setColumnists(List<?> columnists) {
            this.columnists = columnists;
        }

        public List<?> getLabels() {
            return labels;
        }

        public void setLabels(List<?> labels) {
            this.labels = labels;
        }
    }

    /**
     * Static nested record of eight int ids and codes, each zero until set; it must stay
     * Serializable because the outer bean holds one.
     */
    public static class CompanyBean implements Serializable {

        private int companyId;
        /**
         * Plain int code; this class enforces no set of allowed values.
         */
        private int type;
        private int actionType;
        private int sequenceId;
        private int eduTitleId;
        private int medTitleId;
        private int deptTitleId;
        private int deptId;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        /**
         * Returns the int as stored, which is 0 if setType was never called.
         */
        public int getType() {
            return type;
        }

        /**
         * Accepts any int without a range check.
         */
        public void setType(int type) {
            this.type = type;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(int sequenceId) {
            this.sequenceId = sequenceId;
        }

        public int getEduTitleId() {
            return eduTitleId;
        }

        public void setEduTitleId(int eduTitleId) {
            this.eduTitleId = eduTitleId;
        }

        public int getMedTitleId() {
            return medTitleId;
        }

        public void setMedTitleId(int medTitleId) {
            this.medTitleId = medTitleId;
        }

        public int getDeptTitleId() {
            return deptTitleId;
        }

        public void setDeptTitleId(int deptTitleId) {
            this.deptTitleId = deptTitleId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }
    }
}
