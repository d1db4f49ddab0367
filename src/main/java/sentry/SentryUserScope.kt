/*
 * Puts the current user's identity into Sentry so that events carry it. setUser runs
 * applyUserScope inside Sentry.configureScope. The scope user is cleared first. It is then
 * replaced by the business user's basic profile or, when there is no profile, by the Sensors
 * analytics distinct id.
 */
package sentry

import com.zalralio.h_doctor.data.user.User
import com.zalralio.h_doctor.view.extension.DataState
import com.zalralio.h_doctor.view.extension.Empty
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.sentry.Scope
import io.sentry.Sentry
import kotlin.jvm.JvmStatic
import io.sentry.protocol.User as SentryUser

object SentryUserScope {
    /**
     * Sets the Sentry user from the given user, or from the Sensors distinct id when it has no basic info
     *
     * @param user - User business entity
     */
    @JvmStatic
    fun setUser(user: User?) = Sentry.configureScope { applyUserScope(user, it) }

    private fun applyUserScope(
        user: User?,
        scope: Scope,
    ) {
        // Cleared first so a previous user does not linger when no replacement id is found.
        scope.user = null
        try {
            // A null user or a null basic gives Empty; otherwise basic is wrapped in DataState.
            when (
                val conditionResult =
                    user?.basic?.let(::DataState) ?: Empty
            ) {
                is Empty -> {
                    SensorsDataAPI.sharedInstance().distinctId?.let { id ->
                        Sentry.setUser(SentryUser().apply { this.id = id })
                    }
                }

                is DataState -> {
                    with(conditionResult.data) {
                        Sentry.setUser(
                            SentryUser().also { sentryUser ->
                                sentryUser.id = this.userId.toString()
                                sentryUser.email = this.email
                                // realName wins, and name is used only when realName is null.
                                sentryUser.username = this.realName ?: this.name
                                this.mobile?.let { sentryUser.data = mapOf("mobile" to it) }
                            },
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
