/*
 * initView finds its views by id on the binding's root, so the layout must contain titlebar,
 * et_content and tv_submit, or the !! calls throw.
 */
package com.qualaLia.module.other

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.cyrevan.base.base.BaseActivity
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityFeedbackBinding
import com.qualaLia.module.other.vmodel.FeedBackVModel
import com.qualaLia.widget.TitleBar

/**
 * Feedback form: the typed text goes into FeedBackVModel.content, and the submit button runs its
 * feedback listener, which sends it and closes the screen on success.
 */
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding, FeedBackVModel>() {

    override fun initView() {
        val root = binding.root
        val titleModel = TitleModel()
        titleModel.title.set("意见反馈")
        root.findViewById<TitleBar>(R.id.titlebar)!!.setTitleModel(titleModel)
        root.findViewById<EditText>(R.id.et_content)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Copies the text after each edit, so content always holds the full current text.
                // A null Editable is stored as an empty string.
                vmodel.content.set(s?.toString() ?: "")
            }

            // Only afterTextChanged does work. These two are required by TextWatcher.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // vmodel.feedback is read once here, so it must already exist when initView runs.
        root.findViewById<View>(R.id.tv_submit)!!.setOnClickListener(vmodel.feedback)
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun getVModel(): Class<FeedBackVModel> = FeedBackVModel::class.java

    override fun bindViewMode(binding: ActivityFeedbackBinding?, model: FeedBackVModel?) {
        binding?.vmodel = model
    }
}
