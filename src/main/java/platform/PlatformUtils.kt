package platform

import app.compat2.AppUtils

/** The browser login's platform helper over the app's utilities (the Talk injector's BrowserLoginActivity.platformUtils); nothing reads it yet. */
class PlatformUtils(val appUtils: AppUtils)
