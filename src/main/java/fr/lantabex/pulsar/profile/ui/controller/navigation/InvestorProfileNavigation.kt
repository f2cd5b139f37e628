package fr.lantabex.pulsar.profile.ui.controller.navigation

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.profile.ui.investor.detail.InvestorProfileDetailActivity
import fr.lantabex.pulsar.profile.ui.investor.main.InvestorProfileMainActivity
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData

/** Opens the detail of the questionnaire [surveyType], with the user's profile [profileCode] highlighted. */
internal fun openSurveyDetailScreen(activity: Activity, surveyType: SurveyTypeData, profileCode: String) {
    activity.startActivity(
        Intent(activity, InvestorProfileDetailActivity::class.java)
            .putExtra("INVESTOR_PROFILE_PROFILE_CODE", profileCode)
            .putExtra("INVESTOR_PROFILE_SURVEY_TYPE", surveyType)
    )
}

/** Opens the summary of the user's investor questionnaires. */
internal fun Activity.navigateToInvestorProfileMain() =
    startActivity(Intent(this, InvestorProfileMainActivity::class.java))
