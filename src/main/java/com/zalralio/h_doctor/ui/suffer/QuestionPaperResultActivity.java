package com.zalralio.h_doctor.ui.suffer;

import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;

/**
 * The filled questionnaire of a patient, shown as the web page whose address the caller passes in
 * the "url" extra (see NoBottomBarWebActivity).
 */
public class QuestionPaperResultActivity extends NoBottomBarWebActivity {
}
