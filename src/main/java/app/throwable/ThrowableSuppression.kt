package app.throwable

import platform.PlatformSupport

open class ThrowableSuppression :
    PlatformSupport() {
    final override fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        // Only a known SDK below 19 uses super; an unknown SDK falls through to
        // Throwable.addSuppressed, which Android provides from API 19.
        if (SdkVersion.sdkInt != null &&
            SdkVersion
                .sdkInt!! < 19
        ) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    /**
     * Helper object to determine the Android device's SDK version.
     */
    internal object SdkVersion {
        /**
         * The SDK version number, from 'android.os.Build.VERSION.SDK_INT'. This will be null if the
         * sdk version could not be determined or is not positive.
         */
        @JvmField
        val sdkInt: Int?

        init {
            val value: Int? =
                try {
                    // Off Android this lookup throws, so sdkInt stays null.
                    val buildVersion = Class.forName("android.os.Build\$VERSION")
                    val sdkIntField = buildVersion.getField("SDK_INT")
                    sdkIntField[null] as? Int
                } catch (e: Throwable) {
                    null
                }
            // Zero or a negative value counts as unknown.
            sdkInt = if (value != null && value > 0) value else null
        }
    }
}
