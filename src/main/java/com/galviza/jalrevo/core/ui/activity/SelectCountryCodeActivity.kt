package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import app.util.CountryCodeRepository
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CountryCode

/**
 * Lets the user pick the country of a phone number input. The picked country goes back as the
 * result: its locale under "locale" and its dialling code under "code"; backing out picks nothing.
 */
class SelectCountryCodeActivity : BaseActivity() {

    private val countries: List<CountryCode.CountriesBean> by lazy {
        CountryCodeRepository().countries.filterIsInstance<CountryCode.CountriesBean>()
    }

    /** The list is built in [setupView]; there is no layout resource. */
    override fun getLayoutId(): Int = 0

    override fun initData() {
        title = "Select Country"
    }

    override fun setupView() {
        val rows = countries.map { "${it.en ?: it.locale ?: ""} (+${it.code})" }
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val country = countries[position]
            val result = Intent()
            result.putExtra("locale", country.locale)
            result.putExtra("code", country.code)
            setResult(RESULT_OK, result)
            finish()
        }
        setContentView(listView)
    }
}
