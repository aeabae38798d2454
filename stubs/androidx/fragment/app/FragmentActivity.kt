// Stand-in for androidx.fragment's FragmentActivity (androidx.fragment:fragment, an AAR not served
// here): the app uses it as its ComponentActivity base and hosts no support fragments.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()
