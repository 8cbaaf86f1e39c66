/*
 * Shows a home screen with mail-provider menu buttons, a search button and a side drawer listing
 * saved accounts, and turns taps into navigation actions. Menu taps go through onClick, and each
 * navigation first checks that the home fragment is still the current destination. Drawer rows
 * open either the Gmail screen or the IMAP screen with stored credentials. Deleting a row is
 * handed to HomeViewModel, whose LiveData refreshes the adapter. binding is only set in
 * onCreateView, so openCloseDrawer must not run before it.
 */
package com.dorririo.general.ui.home

import app.account.model.UserAccount
import adapter.UserListAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorririo.R
import com.dorririo.databinding.MailFragmentHomeBinding
import com.dorririo.general.activity.AllEmailActivity
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.model.MainMenu
import com.dorririo.general.ui.BaseFragment

class HomeFragment : BaseFragment(), View.OnClickListener {

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Each key is a view id. onCreateView attaches onClick to each of these ids, and onClick
     * navigates only for ids found here.
     */
    private val btnMaps: HashMap<Int, MainMenu> = hashMapOf(
        R.id.gmail to MainMenu.OUTLOOK,
        R.id.yandex to MainMenu.YANDEX,
    )

    /**
     * The tap handlers check this so that a tap arriving after navigation has left home does
     * nothing.
     */
    private val currentDestinationIsHome: Boolean
        get() {
            val navController = findNavController()
            return navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment
        }

    private fun navigateToImap(email: String, password: String) {
        findNavController().navigate(
            R.id.action_homeFragment_to_imapFragment,
            bundleOf("email" to email, "password" to password, "which" to "other")
        )
    }

    private fun navigateToGmail() {
        findNavController().navigate(R.id.action_homeFragment_to_gmailFragment, bundleOf("which" to "gmail"))
    }

    /**
     * A view id with no entry in btnMaps does nothing.
     */
    override fun onClick(view: View) {
        val menu = btnMaps[view.id]
        when {
            currentDestinationIsHome && menu != null -> {
                findNavController().navigate(
                    menu.navigationAction,
                    bundleOf("which" to (activity?.getString(menu.buttonTitleRes) ?: ""))
                )
            }
        }
    }

    private lateinit var binding: MailFragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MailFragmentHomeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@HomeFragment
            fragment = this@HomeFragment
            viewModel = homeViewModel

        }

        binding.mainPageList.apply {
            menuButton.setOnClickListener(this@HomeFragment)
            signInButton.setOnClickListener { if (currentDestinationIsHome) navigateToGmail() }
            // An id that is not present in this layout returns null and is skipped.
            btnMaps.keys.forEach { root.findViewById<View>(it)?.setOnClickListener(this@HomeFragment) }
        }
        binding.searchButton.setOnClickListener(this@HomeFragment)

        // Gmail rows always go to Gmail. Any other row needs both an email and a password,
        // otherwise the tap does nothing. The drawer is toggled before navigating, and the second
        // lambda deletes the row's account.
        val adapter = UserListAdapter({
            when {
                // A Gmail account signs in through Google, not with a password.
                it.categoryModel == CategoryModel.Categories.Gmail -> {
                    openCloseDrawer()
                    navigateToGmail()
                }
                it.email != null && it.password != null -> {
                    openCloseDrawer()
                    navigateToImap(it.email!!, it.password!!)
                }
            }
        }) { account -> homeViewModel.deleteUser(account) }

        // If userList() returns null, nothing is observed and the drawer stays empty. A null
        // emission is shown as an empty list.
        homeViewModel.userList()?.observe(viewLifecycleOwner, Observer {
            val list: MutableList<UserAccount> = it ?: mutableListOf()
            adapter.setUsers(list)
        })

        binding.drawerAccounts.apply {
            accountList.adapter = adapter
        }

        // A value of 0 means no resource, so the layout's own image is kept.
        allEmailActivity?.headerIcon?.let {
            if (it != 0) {
                binding.drawerAccounts.headerImage.setImageResource(it)
            }
        }
        allEmailActivity?.appNameImg?.let {
            if (it != 0) {
                binding.searchButton.setImageResource(it)
            }
        }

        return binding.root
    }

    /**
     * Opens the start drawer if it is closed and closes it if it is open.
     */
    fun openCloseDrawer() {
        when {
            binding.drawerLayout.isDrawerOpen(Gravity.START) -> {
                binding.drawerLayout.closeDrawer(Gravity.START)
            }
            else -> {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

}
