package blur

import eightbitlab.com.blurview.RenderScriptBlur

/** The blur of the main screen's bottom bar. */
typealias AppBlurAlgorithm = RenderScriptBlur
