/*
 * Runs the sign-in screen, where the user picks student or teacher, enters a phone number and
 * password, and must accept the agreement before submitting. A debounced click handler sends taps
 * to the identity tabs, the password eye icon or validation. Validation hashes the password and
 * calls login, whose token feeds getUserInfo, which saves the session and opens the main screen.
 * The isStudent flag is the shared state: it picks the highlighted tab, the login endpoint and the
 * identity code that is stored. Both requests are bound to this activity's lifecycle through
 * RxLife.toMain, which also delivers their results on the main thread.
 */
package com.cydeto.schoolyard.ui.account

import android.text.Editable
import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.tencent.bugly.crashreport.CrashReport
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityLoginBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.UserInfo
import rxhttp.wrapper.param.RxHttp

/**
 * <pre>
 *     desc   : 登陆界面
 * </pre>
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Starts false to match the masked password field, and each tap on the eye icon flips it in
     * togglePasswordVisibility.
     */
    private var isPasswordVisibility = false

    // 是否学生端
    private var isStudent = true

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false)
            .transparentNavigationBar()
            .init()
    }

    override fun initView() {
        // Single debouncing drops rapid repeat taps, so a quick double tap on the login button
        // does not fire two requests.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clStudentLogin,
                binding.clTeacherLogin,
                binding.ivPasswordVisible,
                binding.tvLogin,
                binding.llActiveAccount,
                binding.llFindPassword
            ), this
        )

        // 用户协议
        binding.tvSoftProtocol.movementMethod = ClickableMovementMethod.getInstance()
        // Each replaceSpan turns a bracketed title in the string resource into a highlighted span
        // that opens the web view route when tapped. The ClickableMovementMethod set just above is
        // what lets these spans receive taps.
        binding.tvSoftProtocol.text = getString(R.string.login_soft_protocol)
            .replaceSpan("《用户服务协议》") {
                HighlightSpan(ColorUtils.getColor(R.color.cFEC40B), onClick = {
                    TheRouter.build("campus/common/web_view")
                        .withString("url", "https://campus.example/#/teacher/user-agereement")
                        .navigation(this@LoginActivity)
                })
            }
            .replaceSpan("《隐私政策》") {
                HighlightSpan(ColorUtils.getColor(R.color.cFEC40B), onClick = {
                    TheRouter.build("campus/common/web_view")
                        .withString("url", "https://campus.example/#/teacher/privacyprotocol")
                        .navigation(this@LoginActivity)
                })
            }

        // 缓存上次登录账号
        UserManager.getLastLoginUserInfo()?.let {
            // Only the account from the last login is filled in, and the password field is left
            // empty.
            binding.etPhoneNumber.text =
                Editable.Factory.getInstance().newEditable(it.account)
        }

        // The login button stays enabled only while the agreement box is ticked. The assignment
        // after this listener copies the checkbox's starting state, because the listener only
        // fires when the box changes.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvLogin.isEnabled = isChecked
        }
        binding.tvLogin.isEnabled = binding.checkbox.isChecked

        // Called once here so the student tab appears selected from the start, matching the
        // default of isStudent.
        toggleIdentity()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_student_login -> {
                // Switching only when the other tab was active avoids restyling the screen when
                // the current tab is tapped again.
                if (!isStudent) {
                    isStudent = true
                    toggleIdentity()
                }
            }

            R.id.cl_teacher_login -> {
                if (isStudent) {
                    isStudent = false
                    toggleIdentity()
                }
            }

            R.id.iv_password_visible -> {
                togglePasswordVisibility()
            }

            R.id.tv_login -> {
                checkBeforeLogin()
            }

            R.id.ll_active_account -> { //激活账号
                TheRouter.build("campus/common/activation").navigation(this@LoginActivity)
            }

            R.id.ll_find_password -> { //找回密码
                TheRouter.build("campus/common/find_password").navigation(this@LoginActivity)
            }
        }
    }

    /**
     * Focus is cleared from both fields before restyling. Only the active tab is marked selected
     * and shows its underline view. The other underline is INVISIBLE rather than GONE, so it keeps
     * its space and the tab layout does not shift.
     */
    private fun toggleIdentity() {
        binding.etPhoneNumber.clearFocus()
        binding.etPassword.clearFocus()
        // 切换 UI 颜色
        if (isStudent) {
            binding.clStudentLogin.isSelected = true
            binding.tvStudentLogin.isSelected = true
            binding.vStudentLogin.visibility = View.VISIBLE
            binding.clTeacherLogin.isSelected = false
            binding.tvTeacherLogin.isSelected = false
            binding.vTeacherLogin.visibility = View.INVISIBLE
        } else {
            binding.clStudentLogin.isSelected = false
            binding.tvStudentLogin.isSelected = false
            binding.vStudentLogin.visibility = View.INVISIBLE
            binding.clTeacherLogin.isSelected = true
            binding.tvTeacherLogin.isSelected = true
            binding.vTeacherLogin.visibility = View.VISIBLE
        }
    }

    private fun togglePasswordVisibility() {
        isPasswordVisibility = !isPasswordVisibility
        if (isPasswordVisibility) {
            // A variation flag takes effect only when it is combined with TYPE_CLASS_TEXT. The
            // visible variation shows plain characters, and the password variation masks them
            // again.
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivPasswordVisible.setImageResource(R.drawable.icon_password_invisible)
        } else {
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.ivPasswordVisible.setImageResource(R.drawable.icon_password_visbility)
        }
    }

    private fun checkBeforeLogin() {
        // 清除焦点
        KeyboardUtils.hideSoftInput(window)
        binding.etPhoneNumber.clearFocus()
        binding.etPassword.clearFocus()
        // 检查输入框是否正确
        val phoneNumber = binding.etPhoneNumber.text
        val password = binding.etPassword.text
        val isAgree = binding.checkbox.isChecked
        // The checks run in order and stop at the first failure, so an empty number reports that
        // it is empty rather than badly formatted. The agreement check repeats the button gate set
        // up in initView.
        when {
            StringUtils.isEmpty(phoneNumber) -> {
                showMessage("手机号码不能为空")
            }

            !RegexUtils.isMobileSimple(phoneNumber) -> {
                showMessage("手机号码格式不正确")
            }

            StringUtils.isEmpty(password) -> {
                showMessage("密码不能为空")
            }

            !isAgree -> {
                showMessage("请同意底部用户服务协议与隐私政策")
            }

            else -> {
                // 密码加密
                login(
                    if (isStudent) 1 else 2,
                    phoneNumber.toString(),
                    EncryptUtils.encryptMD5ToString(password.toString()).lowercase().run {
                        // The password is hashed twice: the MD5 hex of the raw text is lowercased,
                        // then hashed again and lowercased. The result is 32 lowercase hex
                        // characters. The identity code is 1 for student and 2 for teacher.
                        EncryptUtils.encryptMD5ToString(this).lowercase()
                    })
            }
        }
    }

    private fun login(identity: Int, phone: String, passwordMD5x2: String) {
        // Identity 1 posts to the student endpoint and any other value posts to the teacher path.
        // The job field is always sent as 2.
        val url = if (identity == 1) "login/" else "login/teacher"
        RxHttp.postForm(url)
            .add("loginKey", phone)
            .add("password", passwordMD5x2)
            .add("job", 2)
            .toObservable<HttpResult<String>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                // hideLoading runs first in both callbacks, so the spinner shown in doOnSubscribe
                // is dismissed before getUserInfo shows its own.
                hideLoading()
                if (it.code == 200) {
                    // The request moves on only when the code is 200 and a token is present. A 200
                    // reply with null data just hides the spinner.
                    it.data?.let { token ->
                        getUserInfo(identity, token)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun getUserInfo(identity: Int, token: String) {
        // The new token is sent in the request header. It is stored only after the profile
        // arrives, inside UserManager.instance.login.
        RxHttp.get("userInfo/")
            .addHeader("Login-Token", token)
            .toObservable<HttpResult<UserInfo>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    it.data?.let { userInfo ->
                        userInfo.identity = identity
                        UserManager.instance.login(userInfo.id.toString(), token, userInfo)
                        // Crash reports are tagged with the same user id that is used for the
                        // session.
                        CrashReport.setUserId(userInfo.id.toString())
                        goMain()
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun goMain() {
        // The activity finishes only in onArrival, so the login screen stays open unless the main
        // route is reached.
        TheRouter.build("campus/common/main").navigation(this, object : NavigationCallback() {
            override fun onArrival(navigator: Navigator) {
                this@LoginActivity.finish()
            }
        })
    }
}
