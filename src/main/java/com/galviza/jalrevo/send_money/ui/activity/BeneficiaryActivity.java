/*
 * Hosts one of four beneficiary lists, picked by an integer extra, under a title bar with an Add
 * action. The static starters put that extra on the intent, either as a plain launch or for a
 * result under the caller's request code. setupView must run before initData, because initData
 * writes to the title bar that setupView finds. initData then sets the title, the target of the
 * Add action and the fragment placed in content_view.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.model.ModelTitleBar;
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiariesListFragment;
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiaryFragment;
import com.galviza.jalrevo.send_money.ui.fragment.MobileWalletContactListFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment;

import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

import app.send.listeners.BeneficiaryNavigator;

import app.res.ids2.ColorResources;

public class BeneficiaryActivity extends BaseActivity {

    /**
     * Intent extra key that carries one of the BENEFICIARY_TYPE_* values below.
     */
    public static final String BENEFICIARY_TYPE = "beneficiary_type";
    public static final int BENEFICIARY_TYPE_ALL = 0;
    public static final int BENEFICIARY_TYPE_MOBILE = 1;
    public static final int BENEFICIARY_TYPE_BANK = 2;
    public static final int BENEFICIARY_TYPE_MOBILE_WALLET = 3;

    public int beneficiaryType;
    public ModelTitleBar titleBar;

    public static void startActForAll(Context context) {
        context.startActivity(new Intent(context,BeneficiaryActivity.class).putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_ALL));
    }

    public static void startActForMobileWallet(Context context) {
        context.startActivity(new Intent(context,BeneficiaryActivity.class).putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_MOBILE_WALLET));
    }
    
    public static void startActForMobile(Context context) {
        context.startActivity(new Intent(context,BeneficiaryActivity.class).putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_MOBILE));
    }
    
    public static void startActForBank(Context context) {
        context.startActivity(new Intent(context,BeneficiaryActivity.class).putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_BANK));
    }
    
    /**
     * The ForResult starters need an Activity, as startActivityForResult does, and the caller gets
     * the outcome under its own requestCode in onActivityResult.
     */
    public static void startActForMobileForResult(Activity act, int requestCode) {
        act.startActivityForResult(new Intent(act,BeneficiaryActivity.class)
                .putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_MOBILE),requestCode);
    }
    
    public static void startActForBankForResult(Activity act, int requestCode) {
        act.startActivityForResult(new Intent(act,BeneficiaryActivity.class)
                .putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_BANK),requestCode);
    }

    public static void startActForMobileWalletForResult(Activity act, int requestCode) {
        act.startActivityForResult(new Intent(act,BeneficiaryActivity.class)
                .putExtra(BENEFICIARY_TYPE,BENEFICIARY_TYPE_MOBILE_WALLET),requestCode);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_beneficiary_activity;
    }

    /**
     * Only writes beneficiaryType; the title and fragment chosen in initData stay as they are.
     */
    public void changeType(int type){
        this.beneficiaryType = type;
    }
    
    @Override
    public void initData() {
        // A missing extra reads as 0, which is BENEFICIARY_TYPE_ALL, so a plain intent shows the
        // full list. A value outside 0 to 3 matches no branch, which leaves the Add label visible
        // with no click handler and no fragment.
        int type = getIntent().getIntExtra(BENEFICIARY_TYPE,0);
        titleBar.mRightTv.setText(StringIds.sm_add);
        titleBar.mRightTv.setVisibility(View.VISIBLE);
        if(type == BENEFICIARY_TYPE_ALL){
            titleBar.mTitleTv.setText(StringIds.sm_beneficiaries_text);
            titleBar.mRightTv.setOnClickListener(v -> BeneficiaryNavigator.startActForAll(this));
            // replace with a single fixed tag swaps out any fragment already in content_view
            // instead of stacking another. commitAllowingStateLoss lets the commit run even after
            // state has been saved, at the risk that it is not restored.
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content_view, new BeneficiaryFragment(),"fragment_tag").commitAllowingStateLoss();
        }else if(type == BENEFICIARY_TYPE_MOBILE){
            titleBar.mTitleTv.setText(StringIds.sm_mobile_contacts);
            titleBar.mRightTv.setOnClickListener(v -> BeneficiaryNavigator.startActForMobile(this));
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content_view, new BeneficiariesListFragment(),"fragment_tag").commitAllowingStateLoss();
        }else if(type == BENEFICIARY_TYPE_BANK){
            titleBar.mTitleTv.setText(StringIds.sm_bank_account);
            titleBar.mRightTv.setOnClickListener(v -> BeneficiaryNavigator.startActForBank(this));
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content_view,new BankAccountBeneficiaryFragment(),"fragment_tag").commitAllowingStateLoss();
        }else if(type == BENEFICIARY_TYPE_MOBILE_WALLET){
            titleBar.mTitleTv.setText(StringIds.sm_mobile_wallet);
            titleBar.mRightTv.setOnClickListener(v -> BeneficiaryNavigator.startActForMobile(this));
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content_view, new MobileWalletContactListFragment(),"fragment_tag").commitAllowingStateLoss();
        }
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
        // titleBar is assigned here, and initData depends on it.
        titleBar = findViewById(ViewIds.title_bar);
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        
    }
}
