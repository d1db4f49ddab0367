/*
 * Holds one prescription-template chat message as a user, a content with result text and a drug
 * description, and an extra with service identifiers. Instances come from the field constructor,
 * from UTF-8 JSON bytes, or from a Parcel. encode writes the non-null parts back as UTF-8 JSON
 * under the keys user, content and extra, which the byte constructor reads again.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 处方模板
 */
@Deprecated
public class CustDoctorRecipeMsg implements Parcelable {

    private MsgUserBean user;
    private DoctorRecipeMsgContent content;
    private PatientCustMsgExtraBean extra;




    /**
     * Must read user, content and extra in the order writeToParcel writes them, or the parcelled
     * parts would be restored into the wrong fields.
     */
    private CustDoctorRecipeMsg(Parcel in) {
        user = in.readParcelable(MsgUserBean.class.getClassLoader());
        content = in.readParcelable(DoctorRecipeMsgContent.class.getClassLoader());
        extra = in.readParcelable(PatientCustMsgExtraBean.class.getClassLoader());
    }

    public CustDoctorRecipeMsg(MsgUserBean user, DoctorRecipeMsgContent content,
                               PatientCustMsgExtraBean extra) {
        this.user = user;
        this.content = content;
        this.extra = extra;
    }
    /**
     * Parses the bytes as UTF-8 JSON and fills only the parts whose keys are present. A thrown
     * exception ends parsing early and is only printed, leaving the instance partly built instead
     * of failing the constructor. For example,
     * {"content":{"drugDesc":"x"},"extra":{"serviceId":5}} yields content ("", "x") and an extra
     * with type "", serviceId 5, serviceType 0 and prescribingId 0.
     */
    public CustDoctorRecipeMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }

            if (jsonObj.has("content")) {

                JSONObject jsonContent = jsonObj.getJSONObject("content");
                // Absent content keys default to empty strings, so the content object always gets
                // non-null text.
                String result="";
                String drugDesc="";
                if (jsonContent.has("result")) {
                    result=jsonContent.getString("result");
                }
                if(jsonContent.has("drugDesc")){
                    drugDesc=jsonContent.getString("drugDesc");
                }

                DoctorRecipeMsgContent content=new DoctorRecipeMsgContent(result,drugDesc);
                this.content = content;
            }

            // Only type, serviceId, serviceType and prescribingId are read here, and a
            // medicalRecordId key in the input is ignored.
            if (jsonObj.has("extra")) {
                JSONObject jsonExtra = jsonObj.getJSONObject("extra");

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

    public DoctorRecipeMsgContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }



    /**
     * Each part is added only when it and its JSON form are non-null. The method returns null only
     * if building or encoding throws.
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


    public static CustDoctorRecipeMsg obtain(String content) {
        CustDoctorRecipeMsg obj = null;

        return obj;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, 0);
        dest.writeParcelable(this.content, 0);
        dest.writeParcelable(this.extra, 0);
    }

    /**
     * Android uses this creator to restore instances through the private Parcel constructor.
     */
    public static final Creator<CustDoctorRecipeMsg> CREATOR = new Creator<CustDoctorRecipeMsg>() {
        @Override
        public CustDoctorRecipeMsg createFromParcel(Parcel source) {
            return new CustDoctorRecipeMsg(source);
        }

        @Override
        public CustDoctorRecipeMsg[] newArray(int size) {
            return new CustDoctorRecipeMsg[size];
        }
    };
}
