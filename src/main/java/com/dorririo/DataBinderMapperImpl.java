package com.dorririo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorririo.databinding.MDrawerAccountsBinding;
import com.dorririo.databinding.MailFragmentDetailBindingImpl;
import com.dorririo.databinding.MailFragmentHomeBindingImpl;
import com.dorririo.databinding.MailFragmentImapBindingImpl;
import com.dorririo.databinding.MailGmailFragmentBindingImpl;
import com.dorririo.databinding.MailItemAttachmentBindingImpl;
import com.dorririo.databinding.MailItemLayoutBindingImpl;
import com.dorririo.databinding.MailOutlookFragmentBindingImpl;
import com.dorririo.databinding.MailSendFragmentBindingImpl;
import com.dorririo.databinding.MailToMeBindingImpl;
import com.dorririo.databinding.MailUserItemBindingImpl;
import com.dorririo.databinding.MailVerifyErrorDialogBindingImpl;
import com.dorririo.databinding.MainPageListLayoutBindingImpl;

/**
 * Maps this module's data-binding layouts to their binding classes, by the root view's
 * "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

  private static final SparseIntArray LAYOUTS = new SparseIntArray();

  static {
    LAYOUTS.put(R.layout.mail_fragment_home, 1);
    LAYOUTS.put(R.layout.main_page_list_layout, 2);
    LAYOUTS.put(R.layout.m_drawer_accounts, 3);
    LAYOUTS.put(R.layout.mail_user_item, 4);
    LAYOUTS.put(R.layout.mail_fragment_imap, 5);
    LAYOUTS.put(R.layout.mail_item_layout, 6);
    LAYOUTS.put(R.layout.mail_verify_error_dialog, 7);
    LAYOUTS.put(R.layout.mail_fragment_detail, 8);
    LAYOUTS.put(R.layout.mail_to_me, 9);
    LAYOUTS.put(R.layout.mail_item_attachment, 10);
    LAYOUTS.put(R.layout.mail_send_fragment, 11);
    LAYOUTS.put(R.layout.mail_outlook_fragment, 12);
    LAYOUTS.put(R.layout.mail_gmail_fragment, 13);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int local = LAYOUTS.get(layoutId);
    if (local == 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String expected = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    switch (local) {
      case 1: return new MailFragmentHomeBindingImpl(component, view);
      case 2: return new MainPageListLayoutBindingImpl(component, view);
      case 3: return new MDrawerAccountsBinding(component, view);
      case 4: return new MailUserItemBindingImpl(component, view);
      case 5: return new MailFragmentImapBindingImpl(component, view);
      case 6: return new MailItemLayoutBindingImpl(component, view);
      case 7: return new MailVerifyErrorDialogBindingImpl(component, view);
      case 8: return new MailFragmentDetailBindingImpl(component, view);
      case 9: return new MailToMeBindingImpl(component, view);
      case 10: return new MailItemAttachmentBindingImpl(component, view);
      case 12: return new MailOutlookFragmentBindingImpl(component, view);
      case 13: return new MailGmailFragmentBindingImpl(component, view);
      default: return new MailSendFragmentBindingImpl(component, view);
    }
  }
}
