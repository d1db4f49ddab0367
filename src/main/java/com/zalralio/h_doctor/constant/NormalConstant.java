/*
 * Holds app-wide static values: the doctor title list, layout and animation tuning numbers,
 * storage paths and file names, process-wide flags, and keys. No field is final, so any value can
 * be reassigned at run time and every reader sees the change.
 */
package com.zalralio.h_doctor.Constant;

import android.os.Environment;

public class NormalConstant {
   /**
    * The JSON ids run from 0 to 6, and each id n names the same title as Doctor_Title_Array[n], so
    * the two must be edited together.
    */
   public static String Doctor_Title_Json = "[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"住院医师\"}, {\"id\":2, \"name\":\"主治医师\"}, {\"id\":3, \"name\":\"副主任医师\"}, {\"id\":4, \"name\":\"主任医师\"}, {\"id\":5, \"name\":\"药师(所有职称)\"}, {\"id\":6, \"name\":\"护士(所有职称)\"}]";
   public static String[] Doctor_Title_Array = new String[]{"未选择", "住院医师", "主治医师", "副主任医师", "主任医师", "药师(所有职称)", "护士(所有职称)"};

   public static int KeyFragmentList_ItemImgRadius = 3;
   public static int KeyFragmentList_Section_DelayDur = 50;
   public static int KeyFragmentList_RecommendType = 5;
   public static int DragShape_StateChange_delt = 4;
   public static int DragShape_StateChange_deltLength = 13;
   public static int DragShape_StateChange_TopDelt = 6;

   /**
    * Resolved once, when the class is first loaded, from the external storage directory;
    * OfficeFile_Path is built the same way.
    */
   public static String Splash_Path = Environment.getExternalStorageDirectory().getPath() + "/Splash";
   public static String Splash_VideoName = "splash.mp4";
   public static String Splash_GIFName = "splash.gif";
   public static String Splash_PicName = "splash.png";

   public static String OfficeFile_Path = Environment.getExternalStorageDirectory().getPath() + "/LYH/Office_PDF";

   public static String VerifyPic_Path = "Verify_Pic";
   public static String VerifyPic_PicName = "verify.png";

   /**
    * Mutable flags shared by the whole process; they hold these values when the class is loaded.
    */
   public static boolean Has_Insert_RecommendDoc = false;
   public static boolean Has_KeyFragList_Init = false;
   public static boolean NaviFrag_onHiddenChanged_Hidden_Show = true;

   public static String Suffer_SelectTag = "suffer_selecttag";

   //公开课列表第一个tab需要区分直播,预览,普通数据
   public static String Openclass_List_Tab1_TypeLive = "liveList";
   public static String Openclass_List_Tab1_TypePreview = "PreviewList";
   public static String Openclass_List_Tab1_TypeCommon = "CommonList";

   //是否不再弹窗开启通知的dialog
   public static String IsNeverPopNotifyOpenDialog = "IsNeverPopNotifyOpenDialog";

    //浮标广告
    public static String FloatAdv = "FloatAdv" ;
}
