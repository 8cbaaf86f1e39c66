package uk.co.peldaria.mail.allemailaccess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import uk.co.peldaria.mail.allemailaccess.utils.observeConnectivity

abstract class BaseViewBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    /**
     * Backing field for the view binding; it holds a value only between onCreateView and
     * onDestroyView.
     */
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so never touch it from callbacks
     * that can outlive the view.
     */
    val binding: VB
        get() = _binding!!

    private var isConnected: Boolean = true
    fun setConnected(value: Boolean) {
        isConnected = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance survives on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view runs its own collection, which ends with the view and waits while the
        // fragment is stopped, so a warning that comes in the background shows on return.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requireContext().observeConnectivity().collect(
                ConnectionCollector(this@BaseViewBindingFragment)
            )
        }
    }
}
