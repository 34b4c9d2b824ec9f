package com.drarotia.launcher.service.ai.bean

sealed class AiState{
    object RecognizeBegin:AiState()
    /**
     * This is a class rather than an object because each update carries its own volume level.
     */
    class RecognizeIng(val volume: Int):AiState()
    object RecognizeFailed:AiState()
    /**
     * A class like RecognizeIng: the recognised text comes with it (empty when not passed).
     */
    class RecognizeEnd(val text: String = ""):AiState()
    object SpeedBegin:AiState()
    object SpeedEnd:AiState()
    object AiReadBegin:AiState()
    object AiReadEnd:AiState()
}
