// Stand-in for the GeeTest captcha SDK (not served by a registry; its verification service is outside):
// the client's settings. Only the time-out is set by the app.
package com.geetest.captcha

class GTCaptcha4Config private constructor(val timeOut: Int) {

    class Builder {
        private var timeOut = 10000

        fun setTimeOut(timeOut: Int): Builder = apply { this.timeOut = timeOut }

        fun build(): GTCaptcha4Config = GTCaptcha4Config(timeOut)
    }
}
