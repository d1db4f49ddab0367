/*
 * Holds a patient base-information chat message as a user, a content with name, gender, age,
 * disease, description, picture URLs and appointment time, and an extra with service identifiers.
 * The byte constructor reads UTF-8 JSON with org.json and uses fastjson only to turn the picUrls
 * array into strings. encode writes the message back, serialising content through fastjson and
 * reparsing it into an org.json object. The Parcel constructor and writeToParcel must keep the
 * same part order.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 患者基本信息消息
 */
@Deprecated
public class CustPatientBaseInfoMsg implements Parcelable {

    private MsgUserBean user;
    private PatientBaseInfoMsgContent content;
    private PatientCustMsgExtraBean extra;




    private CustPatientBaseInfoMsg(Parcel in) {
        user = in.readParcelable(MsgUserBean.class.getClassLoader());
        content = in.readParcelable(PatientBaseInfoMsgContent.class.getClassLoader());
        extra = in.readParcelable(PatientCustMsgExtraBean.class.getClassLoader());
    }

    public CustPatientBaseInfoMsg(MsgUserBean user, PatientBaseInfoMsgContent content,
                                  PatientCustMsgExtraBean extra) {
        this.user = user;
        this.content = content;
        this.extra = extra;
    }
    /**
     * Each key is optional: user, content and extra stay null when their key is absent. Any
     * exception, for instance a non-numeric "age", is printed and stops parsing, so content and
     * extra both stay null even if "extra" was well formed.
     */
    public CustPatientBaseInfoMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }

            if (jsonObj.has("content")) {

                JSONObject jsonContent = jsonObj.getJSONObject("content");
                String patientName="";
                int gender=0;
                int age=0;
                String disease="";
                String des="";
                // picUrls starts as an empty list, so the content always receives a non-null list
                // even when the key is absent or the array is empty.
                List<String> picUrls=new ArrayList<>();
                String appointTime="";
                if (jsonContent.has("patientName")) {
                    patientName=jsonContent.getString("patientName");
                }
                if (jsonContent.has("gender")) {
                    gender=jsonContent.getInt("gender");
                }
                if (jsonContent.has("age")) {
                    age=jsonContent.getInt("age");
                }
                if (jsonContent.has("disease")) {
                    disease=jsonContent.getString("disease");
                }
                if (jsonContent.has("des")) {
                    des=jsonContent.getString("des");
                }


                if(jsonContent.has("picUrls")){
                    JSONArray jsonData = jsonContent.getJSONArray("picUrls");

                    // The array is turned back into text and reparsed by fastjson into strings.
                    // For ["a","b"] the list becomes [a, b], and both entries are added.
                    List<String> list = JSON.parseArray(jsonData.toString(), String.class);
                    if(list.size() > 0)
                        picUrls.addAll(list);

                }

                if (jsonContent.has("appointTime")) {
                    appointTime=jsonContent.getString("appointTime");
                }

                PatientBaseInfoMsgContent content=new PatientBaseInfoMsgContent(patientName,
                        gender,age,disease,des,picUrls,appointTime);
                this.content = content;
            }

            // Reads four extra keys with defaults "" and 0, and a medicalRecordId in the input is
            // not read.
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

    public PatientBaseInfoMsgContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }



    /**
     * Unlike the other message classes, content is not written through a getJSONInfo method.
     * fastjson serialises it with a SerializeConfig built with true, which selects field-based
     * output, and the result is reparsed into an org.json object so all three parts sit in one
     * org.json tree.
     */
    public byte[] encode() {
        JSONObject targetObject = new JSONObject();
        // A JSONException from any put stops adding later parts, but whatever was already added is
        // still encoded below, so the result can be partial.
        try {
            if (this.user != null) {
                targetObject.put("user", this.user.getJSONUserInfo());
            }
            if (this.content != null) {
                targetObject.put("content", new JSONObject(JSON.toJSONString(this.content, new SerializeConfig(true))));
            }
            if (this.extra != null) {
                targetObject.put("extra", this.extra.getJsonExtra());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null is returned only when UTF-8 encoding is unsupported.
        try {
            return targetObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }



    public static CustPatientBaseInfoMsg obtain(String content) {
        CustPatientBaseInfoMsg obj = null;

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
     * Android uses this creator to rebuild messages through the private Parcel constructor.
     */
    public static final Creator<CustPatientBaseInfoMsg> CREATOR = new Creator<CustPatientBaseInfoMsg>() {
        @Override
        public CustPatientBaseInfoMsg createFromParcel(Parcel source) {
            return new CustPatientBaseInfoMsg(source);
        }

        @Override
        public CustPatientBaseInfoMsg[] newArray(int size) {
            return new CustPatientBaseInfoMsg[size];
        }
    };
}
