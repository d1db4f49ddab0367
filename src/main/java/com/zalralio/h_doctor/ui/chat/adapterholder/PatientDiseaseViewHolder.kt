/*
 * Binds a patient disease card in a chat list: the sender portrait, a one-line patient summary, an
 * appointment time, a description, a custom question and a photo grid. bindData stores the packed
 * message's cloud data and content, then shows or hides each section depending on whether its
 * field is empty and, for the appointment and question sections, on msgType. Tapping a photo opens
 * PictureActivity with every photo URL and the tapped index. When the content is null, only the
 * portrait is updated, so the other views keep whatever a previous bind left in them.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.models.LYHCommonPic
import com.zalralio.h_doctor.ui.PictureActivity
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.PatientDesMsgContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatDiseasePackMsg
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.view.circle.MultiImageView4Solid

import net.milazo.app.R

class PatientDiseaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var context: Context = view.context
    private var cloudContent: ImMsgCustomContent? = null
    private var rootView: View? = null
    private var patientContent: PatientDesMsgContent? = null

    //头像，信息，描述，多图
    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    private val patientInfoTipView: TextView = view.findViewById(R.id.tv_patInfo_tip)
    private val userInfoView: TextView = view.findViewById(R.id.tv_userinfo)
    private val descView: TextView = view.findViewById(R.id.tv_desc)
    private val picsView: MultiImageView4Solid = view.findViewById(R.id.view_multi_img)

    private val appointTipView: TextView = view.findViewById(R.id.tv_appoint_tip)
    private val appointTimeView: TextView = view.findViewById(R.id.tv_appoint_time)

    private val questDocTipView: TextView = view.findViewById(R.id.tv_quest_doc_tip)
    private val questDocContentView: TextView = view.findViewById(R.id.tv_quest_doc_content)


    fun bindData(bean: ImPatDiseasePackMsg, position: Int, msgType: Int) {
        cloudContent = bean.cloudData
        patientContent = bean.content
        if (cloudContent?.user != null && !StringUtils.isEmpty(cloudContent?.user?.fPortrait)) {
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                context,
                cloudContent?.user?.fPortrait, portraitView, R.drawable.iv_msgtab_servicer
            )
        } else {
            GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_msgtab_servicer, portraitView)
        }

        // Copied into a local val so the compiler can smart-cast it to non-null inside the block.
        val patient = patientContent
        if (patient != null) {
            //病情概述
            if (StringUtils.isEmpty(patient.patientName)) {
                patientInfoTipView.visibility = View.GONE
                userInfoView.visibility = View.GONE
            } else {
                // Parts are joined with trailing spaces; for example, name A, gender 1, age 30 and
                // disease X give "A 男 30岁 X". Gender codes other than 1 or 2, and ages of zero or
                // less, are left out.
                var userInfo = if (!StringUtils.isEmpty(patient.patientName)) patient.patientName + " " else ""

                if (patient.gender == 1) {
                    userInfo += "男 "
                } else if (patient.gender == 2) {
                    userInfo += "女 "
                }

                if (patient.age > 0) {
                    userInfo += (patient.age.toString() + "岁 ")
                }

                if (!StringUtils.isEmpty(patient.disease)) {
                    userInfo += patient.disease
                }
                userInfoView.text = userInfo
                patientInfoTipView.visibility = View.VISIBLE
                userInfoView.visibility = View.VISIBLE
            }
            //预约
            if (!StringUtils.isEmpty(patient.appointTime)
                && msgType == 2
            ) {
                appointTimeView.text = patient.appointTime
                appointTipView.visibility = View.VISIBLE
                appointTimeView.visibility = View.VISIBLE
            } else {
                // Hidden for any other message type or an empty time, so a reused row does not
                // show an old appointment.
                appointTipView.visibility = View.GONE
                appointTimeView.visibility = View.GONE
            }
            //描述
            if (!StringUtils.isEmpty(patient.des)) {
                descView.text = patient.des
            } else {
                // An empty description shows fixed default text rather than hiding the view.
                descView.text = "暂无病情描述"
            }
            //自定义问题
            if (msgType == 15) {
                // The custom question section exists only for msgType 15 and also needs a
                // non-empty targetObject; every other case hides both views.
                if (!StringUtils.isEmpty(patient.targetObject)) {
                    questDocContentView.text = patient.targetObject
                    questDocTipView.visibility = View.VISIBLE
                    questDocContentView.visibility = View.VISIBLE
                } else {
                    questDocTipView.visibility = View.GONE
                    questDocContentView.visibility = View.GONE
                }
            } else {
                questDocTipView.visibility = View.GONE
                questDocContentView.visibility = View.GONE
            }
            //图片
            if (patient.picUrls != null && patient.picUrls.size > 0) {
                // Each URL is wrapped in an LYHCommonPic for the grid's setList. Order is kept, so
                // grid positions match picUrls indexes.
                val picList = ArrayList<LYHCommonPic>()
                for (j in 0 until patient.picUrls.size) {
                    picList.add(LYHCommonPic().apply { url = patient.picUrls[j] })
                }
                picsView.visibility = View.VISIBLE
                picsView.setImgScaleType(2)
                picsView.setSinglePicLarge(false)
                picsView.setList(picList)
                // The listener reads patientContent at tap time, so it uses the photos of the most
                // recently bound message; long presses do nothing.
                picsView.setOnItemClickListener(object : MultiImageView4Solid.ImageItemListener {
                    override fun onItemClick(view: View, position: Int) {
                        val intent = Intent(context, PictureActivity::class.java)
                        intent.putStringArrayListExtra("urlList", patientContent!!.picUrls as ArrayList<String?>)
                        intent.putExtra("position", position)
                        context.startActivity(intent)
                    }

                    override fun onItemLongClick(view: View, position: Int) {}
                })
            } else {
                // A null or empty URL list hides the grid entirely.
                picsView.visibility = View.GONE
            }
        }

    }
}
