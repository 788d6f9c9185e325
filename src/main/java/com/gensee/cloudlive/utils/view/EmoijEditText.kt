/*
 * An edit text that caps input at MAX_LENGTH as counted by GSEmojiUtil.countLength, removes a
 * whole emoji code when one of its characters is deleted, and pastes clipboard text rendered
 * through GSEmojiUtil.getSpanWithDrawable. The watcher's callbacks share lastEmoijPosition.
 * beforeTextChanged marks where a recognised code starts when one character is about to be
 * replaced, and afterTextChanged then deletes from that mark to the cursor and clears it.
 * onTextChanged truncates over-long text on a posted callback.
 */
package com.gensee.cloudlive.utils.view

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.gensee.cloudlive.R
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudsdk.util.GSEmojiUtil

class EmoijEditText : AppCompatEditText {
    private val TAG: String = javaClass.simpleName

    /**
     * Every constructor calls initEditText, so the watcher is registered no matter which
     * constructor inflation uses.
     */
    constructor(context: Context) : super(context) {
        initEditText()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initEditText()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        initEditText()
    }

    /**
     * 总共多少个字符
     */
    val MAX_LENGTH = 140

    // Start of an emoji code that a single-character delete should remove entirely, or -1
    private var lastEmoijPosition = -1

    private fun initEditText() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // The check runs only when exactly one character at start is about to be replaced;
                // temp is the text up to and including that character.
                if (count == 1) {
                    var temp: String? = null
                    if (null != s) {
                        temp = s.subSequence(0, start + 1).toString()
                    }
                    // Finds the last "[1F60" at or before that character; the substring from there
                    // through the character must pass isExistEmoij. For example, with the marker
                    // at 2 and index 8 being deleted, lastEmoijPosition becomes 2.
                    val emoijIndex = temp?.lastIndexOf("[1F60") ?: -1
                    if (emoijIndex >= 0) {
                        val index = temp?.substring(emoijIndex)
                        val isEmoij = GSEmojiUtil.isExistEmoij(index)
                        if (isEmoij) {
                            lastEmoijPosition = emoijIndex
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }
                // counts[0] is compared with the limit and counts[1] is used as the cut offset for
                // the kept prefix.
                val counts = GSEmojiUtil.countLength(s.toString(), MAX_LENGTH)
                val end = counts[1]
                val text1 = s.toString().substring(0, end)
                if (counts[0] > MAX_LENGTH) {
                    // Posted rather than done inline, because setText inside a watcher callback
                    // would re-enter this watcher while the current change is still being applied.
                    post {
                        GenseeToast.showToast(
                            context,
                            context.getString(R.string.cl_chat_input_max),
                            3000
                        )
                        // The kept prefix is re-rendered with emoji drawables, and the cursor is
                        // moved to its end.
                        setText(GSEmojiUtil.getSpanWithDrawable(context, text1))
                        setSelection(text1.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (lastEmoijPosition >= 0) {
                    // Runs after the single character has been removed, deleting from the marked
                    // start to the cursor so the rest of the code goes as well.
                    s?.delete(lastEmoijPosition, selectionStart)
                    // Reset so that the next edit is not trimmed from a stale mark.
                    lastEmoijPosition = -1
                }
            }
        })
    }

    /**
     * Paste is intercepted. Only the first clip item is inserted at selectionStart, with null text
     * inserted as empty, and true is returned so the default paste never runs.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboard.primaryClip
                if (null != primaryClip) {
                    if (primaryClip.itemCount > 0) {
                        val item = primaryClip.getItemAt(0)
                        editableText.insert(
                            selectionStart, GSEmojiUtil.getSpanWithDrawable(
                                context,
                                (item.text ?: "").toString()
                            )
                        )
                    }
                }
                return true
            }
        }
        // Every other menu action keeps the default handling.
        return super.onTextContextMenuItem(id)
    }

}
