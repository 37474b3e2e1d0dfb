package jp.co.fennevo.reserve.score.utils.tracking

// Tracking events, sent to each analytics service with or without formatted screen and event strings.
@Suppress("EnumEntryName")
enum class Tracking(
    private val type: TrackingType,
    private val screen: String,
    private val googleAnalytics: String,
    private val repro: String,
    private val appsFlyer: String,
    private val firebase: String
) {
    /**
     * The semicolon closes an empty entry list; Kotlin requires it before the members below.
     */
    ;

    /**
     * Strings go out unformatted, so a literal % stays as written. Services are called in this
     * order, and an exception from one skips the rest.
     */
    fun send() {
        sendToGoogleAnalytics()
        sendToRepro()
        sendToAppsFlyer()
        sendToFirebase()
    }

    /**
     * The same arguments fill both the screen string and each service's string. For example,
     * "score/%s" with 12 gives "score/12". Too few arguments for a placeholder throws.
     */
    fun send(vararg replace: Any?) {
        sendToGoogleAnalytics(*replace)
        sendToRepro(*replace)
        sendToAppsFlyer(*replace)
        sendToFirebase(*replace)
    }

    fun sendToGoogleAnalytics() {
        GoogleAnalytics.send(TrackingInfo(type, screen, googleAnalytics))
    }

    fun sendToGoogleAnalytics(vararg replace: Any?) {
        GoogleAnalytics.send(
            TrackingInfo(
                type,
                String.format(screen, *replace),
                String.format(googleAnalytics, *replace)
            )
        )
    }

    fun sendToRepro() {
        Repro.send(TrackingInfo(type, screen, repro))
    }

    fun sendToRepro(vararg replace: Any?) {
        Repro.send(
            TrackingInfo(
                type,
                String.format(screen, *replace),
                String.format(repro, *replace)
            )
        )
    }

    fun sendToAppsFlyer() {
        AppsFlyer.send(TrackingInfo(type, screen, appsFlyer))
    }

    fun sendToAppsFlyer(vararg replace: Any?) {
        AppsFlyer.send(
            TrackingInfo(
                type,
                String.format(screen, *replace),
                String.format(appsFlyer, *replace)
            )
        )
    }

    fun sendToFirebase() {
        Firebase.send(TrackingInfo(type, screen, firebase))
    }

    fun sendToFirebase(vararg replace: Any?) {
        Firebase.send(
            TrackingInfo(
                type,
                String.format(screen, *replace),
                String.format(firebase, *replace)
            )
        )
    }
}
