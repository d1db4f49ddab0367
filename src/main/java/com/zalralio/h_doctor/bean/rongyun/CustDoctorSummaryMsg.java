/*
 * Holds one consultation-summary chat message made of a user, a content with only an advice
 * string, and an extra with service identifiers. Parsing from UTF-8 JSON bytes and encode use the
 * same top-level keys user, content and extra. The Parcel constructor mirrors the field order of
 * writeToParcel.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 问诊总结信息消息
 */
@Deprecated
public class CustDoctorSummaryMsg implements Parcelable {

    private MsgUserBean user;
    private DoctorSummaryMsgContent content;
    private PatientCustMsgExtraBean extra;




    /**
     * Reads the parts in the exact order writeToParcel writes them.
     */
    private CustDoctorSummaryMsg(Parcel in) {
        user = in.readParcelable(MsgUserBean.class.getClassLoader());
        content = in.readParcelable(DoctorSummaryMsgContent.class.getClassLoader());
        extra = in.readParcelable(PatientCustMsgExtraBean.class.getClassLoader());
    }

    public CustDoctorSummaryMsg(MsgUserBean user, DoctorSummaryMsgContent content,
                                PatientCustMsgExtraBean extra) {
        this.user = user;
        this.content = content;
        this.extra = extra;
    }
    /**
     * Any top-level key may be missing, and its field then stays null. Exceptions are caught and
     * printed, so a malformed part stops parsing there. For example, a string under "user" leaves
     * user, content and extra all null. A content object without "advice" still produces a content
     * whose advice is "".
     */
    public CustDoctorSummaryMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }

            if (jsonObj.has("content")) {

                JSONObject jsonContent = jsonObj.getJSONObject("content");
                String advice="";
                if (jsonContent.has("advice")) {
                    advice=jsonContent.getString("advice");
                }

                DoctorSummaryMsgContent content=new DoctorSummaryMsgContent(advice);
                this.content = content;
            }

            if (jsonObj.has("extra")) {
                JSONObject jsonExtra = jsonObj.getJSONObject("extra");

                // Absent extra keys fall back to "" and 0. getInt and getLong throw if a present
                // value cannot be converted, which ends parsing with extra left null.
                String type="";
                int serviceId=0;
                int serviceType=0;
                long prescribingId=0;
                if (jsonExtra.has("type")) {
                    type=jsonExtra.getString("type");
                }
                if (jsonExtra.has("serviceId")) {
                    serviceId=jsonExtra.getInt("serviceId");
                }
                if (jsonExtra.has("serviceType")) {
                    serviceType=jsonExtra.getInt("serviceType");
                }
                if (jsonExtra.has("prescribingId")) {
                    prescribingId=jsonExtra.getLong("prescribingId");
                }
                PatientCustMsgExtraBean extraBean=new PatientCustMsgExtraBean();
                extraBean.setType(type);
                extraBean.setServiceId(serviceId);
                extraBean.setServiceType(serviceType);
                extraBean.setPrescribingId(prescribingId);
                extra = extraBean;
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public MsgUserBean getUser() {
        return user;
    }

    public DoctorSummaryMsgContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }



    /**
     * Omits any part that is null or whose JSON form is null. An instance whose three parts are
     * all null therefore encodes to the bytes of "{}".
     */
    public byte[] encode() {
        try {
            JSONObject jsonObj = new JSONObject();

            if (this.getUser() != null && this.getUser().getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getUser().getJSONUserInfo());
            }

            if (this.getContent() != null && this.getContent().getJSONInfo() != null) {
                jsonObj.putOpt("content", this.getContent().getJSONInfo());
            }

            if (this.getExtra() != null && this.getExtra().getJsonExtra() != null) {
                jsonObj.putOpt("extra", this.getExtra().getJsonExtra());
            }

            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static CustDoctorSummaryMsg obtain(String content) {
        CustDoctorSummaryMsg obj = null;

        return obj;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each part must itself be Parcelable. Nulls are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, 0);
        dest.writeParcelable(this.content, 0);
        dest.writeParcelable(this.extra, 0);
    }

    /**
     * Used by Android to recreate instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<CustDoctorSummaryMsg> CREATOR = new Creator<CustDoctorSummaryMsg>() {
        @Override
        public CustDoctorSummaryMsg createFromParcel(Parcel source) {
            return new CustDoctorSummaryMsg(source);
        }

        @Override
        public CustDoctorSummaryMsg[] newArray(int size) {
            return new CustDoctorSummaryMsg[size];
        }
    };
}
