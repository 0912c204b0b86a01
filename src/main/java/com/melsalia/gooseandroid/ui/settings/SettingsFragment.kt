/*
 * Builds the settings screen from a view binding and wires its buttons to the account screen, the
 * support web page, the onboarding guide and logout. Logout first asks for confirmation, then
 * clears SecureStorage and tells the host activity through SettingsFragmentListener. onAttach runs
 * before onCreateView and throws unless the host implements that listener, so the listener is
 * present before any button can be tapped. SecureStorage is injected in onCreateView, also before
 * any click handler can run.
 */
package com.melsalia.gooseandroid.ui.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.databinding.FragmentSettingsBinding
import com.melsalia.gooseandroid.ui.AccountActivity
import com.melsalia.gooseandroid.ui.WebViewActivity
import com.melsalia.gooseandroid.ui.onboarding.OnboardingActivity

import javax.inject.Inject

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var listener: SettingsFragmentListener? = null

    @Inject
    lateinit var secureStorage: SecureStorage

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Injection fills secureStorage, which the logout handler needs; reading it before this
        // line would throw because it is lateinit.
        GooseApplication.instance.apiComponent.inject(this)

        binding.settingsMyAccountButton.setOnClickListener {
            startActivity(Intent(requireActivity(), AccountActivity::class.java))
        }

        binding.settingsSupportTableviewcell.setOnClickListener {
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            // The support page is passed to WebViewActivity as the ARG_URL extra, taken from the
            // support_page_filename string resource.
            intent.putExtra(WebViewActivity.ARG_URL, getString(R.string.support_page_filename))
            startActivity(intent)
        }

        binding.settingsQuickguideTableviewcell.setOnClickListener {
            startActivity(Intent(requireActivity(), OnboardingActivity::class.java))
        }

        binding.settingsLogoutButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity()).apply {
                setIcon(android.R.drawable.ic_dialog_alert)
                setMessage(getString(R.string.settings_logout_confirm))
                // Storage is cleared before the host is told, so the sign-up screen it opens
                // starts after the stored data is gone.
                setPositiveButton(getString(R.string.settings_logout_confirm)) { _, _ ->
                    secureStorage.clearAll()
                    listener?.didSelectLogout()
                }
                // A null listener means the negative button only dismisses the dialog.
                setNegativeButton(getString(R.string.settings_logout_cancel), null)
            }
            builder.show()
        }

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host that does not implement SettingsFragmentListener makes attaching fail with a
        // RuntimeException.
        if (context is SettingsFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }
}
