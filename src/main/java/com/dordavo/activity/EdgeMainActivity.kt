package com.dordavo.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dordavo.EdgeConfigure
import com.dordavo.databinding.ElActivityMainBinding

/**
 * Entry of the edge lighting module; the hub starts it with an EdgeConfigure that drives its ads.
 */
class EdgeMainActivity : AppCompatActivity() {

    var configure: EdgeConfigure? = null
        private set
    private lateinit var binding: ElActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("edgeConfigure", EdgeConfigure::class.java)
        } else {
            intent.getSerializableExtra("edgeConfigure") as? EdgeConfigure
        }
        configure?.loadBottom(this, binding.linearLayout)
    }

    override fun onResume() {
        super.onResume()
        configure?.showOnResume(true)
    }

    companion object {
        fun start(context: Context, configure: EdgeConfigure) {
            val intent = Intent(context, EdgeMainActivity::class.java).apply {
                // The module's screens read the configure under this key.
                putExtra("edgeConfigure", configure)
            }
            context.startActivity(intent)
        }
    }
}
