package router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator

/**
 * An activity screen for the router: the creator builds the Intent from a Context.
 */
fun NavigationRequest(key: String?, creator: Creator<Context, Intent>, startActivityOptions: Bundle?): ActivityScreen =
    ActivityScreen(key, startActivityOptions, creator)
