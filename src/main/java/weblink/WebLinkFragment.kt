package weblink

import androidx.fragment.app.Fragment

/** A page shown for a web link; its button opens [url] in the browser (ActionClickListener kind 4). */
class WebLinkFragment : Fragment() {
    var url: String? = null
}
