/*
 * Request model for uploading a data record: the constructor sets the inherited path, and private
 * fields with getters and setters carry a link, a category, a data type and a reference id. The
 * setters store the values as given, with no range or null checks.
 */
package com.zalralio.h_doctor.models;

public class UploadBmsDataRequest extends LYHRequest {

    public UploadBmsDataRequest(){
        path = "/idp/idp/verify/uploadbmsdata";
    }

    private String link; //链接
    private int category; //数据类型
    private int dataType; //资源类型
    private int referenceId; //数据ID

    public int getCategory() {
        return category;
    }

    public int getDataType() {
        return dataType;
    }

    public String getLink() {
        return link;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setCategory(int _category) {
        category = _category;
    }

    public void setDataType(int _dataType) {
        dataType = _dataType;
    }

    public void setLink(String _link) {
        link = _link;
    }

    public void setReferenceId(int _referenceId) {
        referenceId = _referenceId;
    }

}
