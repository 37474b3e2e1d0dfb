/*
 * Holds the current value of four user segments and sends them to CSAnalytics as category and
 * value pairs. Callers pick each value through the enum's companion factory and assign it to the
 * matching field. sendAllSegment then sends every field that is set, using the enum's simple class
 * name as category.
 */
package jp.co.fennevo.reserve.score.utils.tracking.solraren

import jp.co.fennevo.reserve.score.utils.Utilities

object CSSegment {
    interface Segment { fun send() }

    /**
     * Each field stays null until assigned and keeps its value after sending, so a later
     * sendAllSegment call resends it.
     */
    var loginLogout : LoginLogout? = null
    var appBoot : AppBoot? = null
    var appUsage : AppUsage? = null
    var premiumPlanUseStat : PremiumPlanUseStat? = null

    @JvmStatic
    fun sendAllSegment() {
        // Sends in fixed order, login state, boot, usage, then plan, skipping null fields.
        listOf<Segment?>(
            loginLogout,
            appBoot,
            appUsage,
            premiumPlanUseStat
        ).forEach { it?.send() }
    }

    enum class LoginLogout : Segment {
        Login,
        Logout;

        override fun send() {
            // For these body-less constants, simpleName is the enum class name, so Login sends
            // "LoginLogout" and "Login".
            CSAnalytics.send(this::class.java.simpleName, this.name)
        }

        companion object {
            @JvmStatic
            fun getLoginLogout(): LoginLogout {
                // Reads the login state at call time, so the result is only as current as the
                // moment it is taken.
                return if (Utilities.isLogin()) Login else Logout
            }
        }
    }

    enum class AppBoot : Segment {
        FirstBoot,
        After2ndBoot;

        override fun send() {
            CSAnalytics.send(this::class.java.simpleName, this.name)
        }

        companion object {
            fun getAppBoot(isFirstBoot: Boolean): AppBoot {
                return if (isFirstBoot) FirstBoot
                else After2ndBoot
            }
        }
    }

    enum class AppUsage : Segment {
        NewUser,
        LightUser,
        MiddleUser,
        HeavyUser;

        override fun send() {
            CSAnalytics.send(this::class.java.simpleName, this.name)
        }

        companion object {
            /**
             * Thresholds are exclusive upper bounds: 0 or negative gives NewUser, 1 to 3
             * LightUser, 4 to 9 MiddleUser, and 10 or more HeavyUser, so 4 gives MiddleUser.
             */
            fun getAppUsage(roundCount: Int): AppUsage {
                return when {
                    roundCount < 1 -> NewUser
                    roundCount < 4 -> LightUser
                    roundCount < 10 -> MiddleUser
                    else -> HeavyUser
                }
            }
        }
    }

    enum class PremiumPlanUseStat(val value: String) : Segment {
        NotPurchased("NotPurchased"),
        Buying("Buying"),
        Canceling("Canceling"),
        /**
         * send uses value rather than name, so this constant reports as NotPurchased with a
         * past-purchase suffix.
         */
        PurchasedInThePast("NotPurchased[purchased_in_the_past]");

        override fun send() {
            CSAnalytics.send(this::class.java.simpleName, this.value)
        }

        companion object {
            fun getPremiumPlanUseStat(
                isTrialUser: Boolean,
                isAvailable: Boolean,
                isCanceled: Boolean
            ): PremiumPlanUseStat {
                // Branch order matters: a trial user is NotPurchased even when isAvailable is
                // true, and without a trial an unavailable plan is PurchasedInThePast whatever
                // isCanceled holds.
                return when {
                    isTrialUser -> NotPurchased
                    isAvailable && isCanceled -> Canceling
                    isAvailable && !isCanceled -> Buying
                    else -> PurchasedInThePast
                }
            }
        }

    }
}
