/*
 * Holds one case-template chat message as three parts: a user, a content with result text and a
 * picture URL, and an extra with service and record identifiers. It is built directly, from UTF-8
 * JSON bytes, or from a Parcel. encode turns it back into UTF-8 JSON bytes with the same top-level
 * keys user, content and extra. The user part is parsed by DigitalMsgParser and written by the
 * bean's own getJSONUserInfo, so both must agree on the user layout.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 病例模板
 */
@Deprecated
public class CustDoctorPatCaseMsg implements Parcelable {

    private MsgUserBean user;
    private DoctorPatCaseMsgContent content;
    private PatientCustMsgExtraBean extra;




    /**
     * Reads the three parts in the same order writeToParcel writes them, and a part written as
     * null comes back as null.
     */
    private CustDoctorPatCaseMsg(Parcel in) {
        user = in.readParcelable(MsgUserBean.class.getClassLoader());
        content = in.readParcelable(DoctorPatCaseMsgContent.class.getClassLoader());
        extra = in.readParcelable(PatientCustMsgExtraBean.class.getClassLoader());
    }

    public CustDoctorPatCaseMsg(MsgUserBean user, DoctorPatCaseMsgContent content,
                                PatientCustMsgExtraBean extra) {
        this.user = user;
        this.content = content;
        this.extra = extra;
    }
    /**
     * Each top-level key is optional, and its field stays null when the key is absent. Any
     * exception, such as invalid UTF-8 JSON or a key whose value is not an object, aborts parsing
     * and is only printed, so the fields after the failing one also stay null. For example,
     * {"content":{"result":"ok"}} gives content with result "ok" and picUrl "", while user and
     * extra remain null.
     */
    public CustDoctorPatCaseMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }

            if (jsonObj.has("content")) {

                JSONObject jsonContent = jsonObj.getJSONObject("content");
                String result="";
                if (jsonContent.has("result")) {
                    result=jsonContent.getString("result");
                }
                String picUrl="";
                if(jsonContent.has("picUrl")){
                    picUrl=jsonContent.getString("picUrl");
                }

                DoctorPatCaseMsgContent content=new DoctorPatCaseMsgContent(result,picUrl);
                this.content = content;
            }

            if (jsonObj.has("extra")) {
                JSONObject jsonExtra = jsonObj.getJSONObject("extra");

                // Missing extra keys default to an empty type and zero ids, so a zero id cannot be
                // told apart from an absent one.
                String type="";
                int serviceId=0;
                int serviceType=0;
                long prescribingId=0;
                long medicalRecordId=0;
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
                if (jsonExtra.has("medicalRecordId")) {
                    medicalRecordId=jsonExtra.getLong("medicalRecordId");
                }
                PatientCustMsgExtraBean extraBean=new PatientCustMsgExtraBean();
                extraBean.setType(type);
                extraBean.setServiceId(serviceId);
                extraBean.setServiceType(serviceType);
                extraBean.setPrescribingId(prescribingId);
                extraBean.setMedicalRecordId(medicalRecordId);
                extra = extraBean;
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public MsgUserBean getUser() {
        return user;
    }

    public DoctorPatCaseMsgContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }



    /**
     * Only non-null parts are written, so a message built with a null extra encodes without an
     * "extra" key. A null return means building the JSON or encoding it threw.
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


    public static CustDoctorPatCaseMsg obtain(String content) {
        CustDoctorPatCaseMsg obj = null;

        return obj;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags of 0 are passed for each nested part, whatever flags this method received.
        dest.writeParcelable(this.user, 0);
        dest.writeParcelable(this.content, 0);
        dest.writeParcelable(this.extra, 0);
    }

    public static final Creator<CustDoctorPatCaseMsg> CREATOR = new Creator<CustDoctorPatCaseMsg>() {
        @Override
        public CustDoctorPatCaseMsg createFromParcel(Parcel source) {
            return new CustDoctorPatCaseMsg(source);
        }

        @Override
        public CustDoctorPatCaseMsg[] newArray(int size) {
            return new CustDoctorPatCaseMsg[size];
        }
    };
}
