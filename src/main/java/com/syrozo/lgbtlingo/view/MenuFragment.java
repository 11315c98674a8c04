package com.syrozo.lgbtlingo.view;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syrozo.lgbtlingo.R;
import com.syrozo.lgbtlingo.view.model.EasyMenuItem;
import com.syrozo.lgbtlingo.view.model.EasyMenuItemType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Metadata(mv = {1, 1, 13}, d1 = "\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0003\u0018\0 #2\u00020\u00012\u00020\u0002:\u0002#$B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0012\u0010\u0011\u001a\u00020\u000e2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J&\u0010\u0014\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u00192\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\b\u0010\u001a\u001a\u00020\u000eH\u0016J,\u0010\u001b\u001a\u00020\u000e2\n\u0010\u001c\u001a\u0006\u0012\u0002\b\u00030\u001d2\u0006\u0010\u001e\u001a\u00020\u00152\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"H\u0016R\u0016\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006%", d2 = {"Lcom/syrozo/lgbtlingo/view/MenuFragment;", "Landroid/support/v4/app/Fragment;", "Landroid/widget/AdapterView$OnItemClickListener;", "()V", "entries", "", "Lcom/syrozo/lgbtlingo/view/model/EasyMenuItem;", "listener", "Lcom/syrozo/lgbtlingo/view/MenuFragment$OnEasyMenuItemSelectedListener;", "mAdapter", "Landroid/widget/ArrayAdapter;", "mList", "Landroid/widget/ListView;", "onAttach", "", "context", "Landroid/content/Context;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onDetach", "onItemClick", "l", "Landroid/widget/AdapterView;", "v", "position", "", "id", "", "Companion", "OnEasyMenuItemSelectedListener", "app_release"})
public final class MenuFragment
  extends Fragment
  implements AdapterView.OnItemClickListener
{
  private ListView mList;
  private OnEasyMenuItemSelectedListener listener;
  private List<EasyMenuItem> entries;
  private ArrayAdapter<EasyMenuItem> mAdapter;
  private HashMap cache;
  public static final MenuFragment.Companion Companion = new MenuFragment.Companion(null);
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View v = inflater.inflate(R.layout.fragment_menu, container, false);
    
    this.mList = v.findViewById(R.id.menu_list);
    this.mList.setOnItemClickListener(this);
    this.mList.setAdapter(this.mAdapter);
    
    return v;
  }
  
  @Override
  public void onAttach(Context context)
  {
    Intrinsics.checkParameterIsNotNull(context, "context");
    super.onAttach(context);
    if ((context instanceof OnEasyMenuItemSelectedListener)) {
      this.listener = ((OnEasyMenuItemSelectedListener)context);
    } else {
      throw new RuntimeException(context.toString() + " must implement OnEasyMenuItemSelectedListener");
    }
  }
  
  // Drops the cached view lookups
  public void clearCache()
  {
    if (this.cache != null) {
      this.cache.clear();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    this.entries = new ArrayList<>();
    
    List<EasyMenuItem> localList = this.entries;
    localList.add(new EasyMenuItem("Introduction", R.string.info_talking_to_intro, EasyMenuItemType.STRING));
    localList.add(new EasyMenuItem("Questions to Ask", R.string.info_talking_to_qs_to_ask, EasyMenuItemType.STRING));
    localList.add(new EasyMenuItem("Gender", R.string.info_gender, EasyMenuItemType.STRING));
    localList.add(new EasyMenuItem("Sex Identity", R.string.info_sex_identity, EasyMenuItemType.STRING));
    localList.add(new EasyMenuItem("Sexual Orientation", R.string.info_sex_orientation, EasyMenuItemType.STRING));
    localList.add(new EasyMenuItem("Warnings", R.string.info_talking_to_warnings, EasyMenuItemType.STRING));
    localList.add(new EasyMenuItem("Helpful Websites", R.string.info_help_websites, EasyMenuItemType.STRING));
    
    if (getContext() == null) {
      Intrinsics.throwNpe();
    }
    this.mAdapter = new ArrayAdapter<EasyMenuItem>(getContext(), R.layout.list_info_menu, this.entries);
  }
  
  @Override
  public void onItemClick(AdapterView<?> l, View v, int position, long id)
  {
    Intrinsics.checkParameterIsNotNull(l, "l");
    Intrinsics.checkParameterIsNotNull(v, "v");
    EasyMenuItem item = this.mAdapter.getItem(position);
    if (item == null) {
      Intrinsics.throwNpe();
    }
    
    if (this.listener != null) {
      this.listener.onEasyMenuItemSelected(item);
    }
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    clearCache();
  }
  
  @Override
  public void onDetach()
  {
    super.onDetach();
    this.listener = null;
  }
  
  @Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0007\u00a8\u0006\u0005", d2 = {"Lcom/syrozo/lgbtlingo/view/MenuFragment$Companion;", "", "()V", "newInstance", "Lcom/syrozo/lgbtlingo/view/MenuFragment;", "app_release"})
  public static final class Companion
  {
    public final MenuFragment newInstance()
    {
      return new MenuFragment();
    }
    
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
  
  @Metadata(mv = {1, 1, 13}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/syrozo/lgbtlingo/view/MenuFragment$OnEasyMenuItemSelectedListener;", "", "onEasyMenuItemSelected", "", "item", "Lcom/syrozo/lgbtlingo/view/model/EasyMenuItem;", "app_release"})
  public static interface OnEasyMenuItemSelectedListener
  {
    void onEasyMenuItemSelected(EasyMenuItem item);
  }
}
