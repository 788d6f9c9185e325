/*
 * Implements GSAnswerSheetEvent by logging each answer-sheet callback (publish, end, result,
 * submit) with its argument. It keeps no state and notifies no listeners.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSAnswerSheetEvent
import com.gensee.cloudsdk.entity.answersheet.GSAnswerSheet
import com.gensee.cloudsdk.util.GSLog

class GSAnswerSheetEventImpl : GSAnswerSheetEvent{

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private val TAG = javaClass.simpleName

    override fun onAnswerSheetPublish(answerSheetId: String?) {
        GSLog.d(TAG, "onAnswerSheetPublish() called with: answerSheetId = $answerSheetId")
    }

    override fun onAnswerSheetEnd(answerSheetId: String?) {
        GSLog.d(TAG, "onAnswerSheetEnd() called with: answerSheetId = $answerSheetId")
    }

    override fun onAnswerSheetResult(answerSheet: GSAnswerSheet?) {
        GSLog.d(TAG, "onAnswerSheetResult() called with: answerSheet = $answerSheet")
    }

    override fun onAnswerSheetSubmit() {
        GSLog.d(TAG, "onAnswerSheetSubmit() called")
    }

    /**
     * There is nothing to clear, because the class holds no state.
     */
    fun release() {
    }
}
