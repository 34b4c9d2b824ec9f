package com.drarotia.launcher.base;

public final class R {
  public static final class color {
    public static int Black01=2131099648;

    public static int Black01_16=2131099649;

    public static int Black01_20=2131099650;

    public static int Black01_25=2131099651;

    public static int Black01_30=2131099652;

    public static int Black01_40=2131099653;

    public static int Black01_50=2131099654;

    public static int Black01_60=2131099655;

    public static int Black01_70=2131099656;

    public static int Black01_90=2131099657;

    public static int Blue01=2131099658;

    public static int Blue01_10=2131099659;

    public static int Blue01_40=2131099660;

    public static int Blue01_50=2131099661;

    public static int Blue01_80=2131099662;

    public static int Blue02=2131099663;

    public static int Blue02_20=2131099664;

    public static int Blue03=2131099665;

    public static int Blue04=2131099666;

    public static int Blue05=2131099667;

    public static int Blue05_20=2131099668;

    public static int Blue06=2131099669;

    public static int Blue07=2131099670;

    public static int Blue08=2131099671;

    public static int Blue08_30=2131099672;

    public static int Blue08_40=2131099673;

    public static int Blue08_50=2131099674;

    public static int Blue08_60=2131099675;

    public static int Blue08_70=2131099676;

    public static int Color_0066FF=2131099677;

    public static int Color_101215=2131099678;

    public static int Color_1B1D23_40=2131099679;

    public static int Color_1C1D20=2131099680;

    public static int Color_1C1D20_20=2131099681;

    public static int Color_22242c=2131099682;

    public static int Color_25D9D0=2131099683;

    public static int Color_2B2E31=2131099684;

    public static int Color_2B2E31_60=2131099685;

    public static int Color_2B2F32=2131099686;

    public static int Color_2B2F32_80=2131099687;

    public static int Color_2C2F32=2131099688;

    public static int Color_30383E=2131099689;

    public static int Color_40474D=2131099690;

    public static int Color_4D6BFF=2131099691;

    public static int Color_5C667B=2131099692;

    public static int Color_BDC7D5=2131099693;

    public static int Color_CCCCCC=2131099694;

    public static int Color_EA7653=2131099695;

    public static int Color_EAB760=2131099696;

    public static int Color_ED6262=2131099697;

    public static int Color_ED6262_60=2131099698;

    public static int Color_FD3728=2131099699;

    public static int Color_FF5C2FF=2131099700;

    public static int Color_FF733C=2131099701;

    public static int Color_FF7D51=2131099702;

    public static int Color_FFA22F=2131099703;

    public static int Dark01=2131099704;

    public static int Dark01_10=2131099705;

    public static int Dark01_20=2131099706;

    public static int Dark01_30=2131099707;

    public static int Dark01_60=2131099708;

    public static int Dark01_70=2131099709;

    public static int Dark01_80=2131099710;

    public static int FM_2A2F37=2131099711;

    public static int FM_2A2F37_60=2131099712;

    public static int Gradient01_70_end=2131099713;

    public static int Gradient01_70_start=2131099714;

    public static int Gradient01_end=2131099715;

    public static int Gradient01_start=2131099716;

    public static int Gradient02_end=2131099717;

    public static int Gradient02_start=2131099718;

    public static int Gradient03_end=2131099719;

    public static int Gradient03_start=2131099720;

    public static int Gradient04_end=2131099721;

    public static int Gradient04_start=2131099722;

    public static int Gradient05_end=2131099723;

    public static int Gradient05_start=2131099724;

    public static int Gradient06_end=2131099725;

    public static int Gradient06_start=2131099726;

    public static int Gradient07_end=2131099727;

    public static int Gradient07_start=2131099728;

    public static int Gradient08_end=2131099729;

    public static int Gradient08_start=2131099730;

    public static int Gradient09_end=2131099731;

    public static int Gradient09_start=2131099732;

    public static int Gray01=2131099733;

    public static int Gray01_60=2131099734;

    public static int Gray01_80=2131099735;

    public static int Gray02=2131099736;

    public static int Gray03=2131099737;

    public static int Gray03_20=2131099738;

    public static int Gray04=2131099739;

    public static int Gray04_20=2131099740;

    public static int Gray04_50=2131099741;

    public static int Gray05=2131099742;

    public static int Gray05_10=2131099743;

    public static int Gray05_20=2131099744;

    public static int Gray05_30=2131099745;

    public static int Gray05_40=2131099746;

    public static int Gray05_50=2131099747;

    public static int Gray05_60=2131099748;

    public static int Gray05_70=2131099749;

    public static int Gray05_80=2131099750;

    public static int Gray06=2131099751;

    public static int Gray06_10=2131099752;

    public static int Gray06_50=2131099753;

    public static int Gray07=2131099754;

    public static int Green01=2131099755;

    public static int Purple01=2131099758;

    public static int Red01=2131099759;

    public static int Title01=2131099824;

    public static int Title01_10=2131099825;

    public static int Title02=2131099826;

    public static int Title02_50=2131099827;

    public static int Title02_70=2131099828;

    public static int Title02_80=2131099829;

    public static int Title03=2131099830;

    public static int Title03_30=2131099831;

    public static int Title03_70=2131099832;

    public static int Title04=2131099833;

    public static int Title04_50=2131099834;

    public static int Title05=2131099835;

    public static int Title05_20=2131099836;

    public static int Title05_50=2131099837;

    public static int Title05_70=2131099838;

    public static int Title05_80=2131099839;

    public static int Title06=2131099840;

    public static int Title07=2131099841;

    public static int Title08=2131099842;

    public static int Title09=2131099843;

    public static int Title10=2131099844;

    public static int Title11=2131099845;

    public static int Title11_80=2131099846;

    public static int Title12=2131099847;

    public static int Title13=2131099848;

    public static int Title14=2131099849;

    public static int Title_10=2131099850;

    public static int Transparent=2131099851;

    public static int UTColor01=2131099852;

    public static int UTColor01_10=2131099853;

    public static int UTColor01_40=2131099854;

    public static int UTColor01_50=2131099855;

    public static int UTColor01_60=2131099856;

    public static int UTColor01_80=2131099857;

    public static int UTPro_1E2226=2131099858;

    public static int UTPro_5D52CE=2131099859;

    public static int White01=2131099860;

    public static int White01_10=2131099861;

    public static int White01_20=2131099862;

    public static int White01_30=2131099863;

    public static int White01_40=2131099864;

    public static int White01_50=2131099865;

    public static int White01_60=2131099866;

    public static int White01_70=2131099867;

    public static int White01_80=2131099868;

    public static int White01_90=2131099869;

    public static int Yellow01=2131099870;

    public static int Yellow02=2131099871;

    public static int Yellow03=2131099872;

    public static int Yellow04=2131099873;

    public static int Yellow05=2131099874;

    public static int float_move_bg=2131099984;
  }

  public static final class drawable {
    public static int apply_button_bg=2131231135;

    public static int content_empty=2131231271;

    public static int content_error=2131231272;

    public static int drop_target_background=2131231289;

    public static int drop_target_frame_hover=2131231290;

    public static int ic_plugin_delete=2131231479;

    public static int icon_alipay=2131231613;

    public static int icon_close=2131231650;

    public static int icon_search=2131231828;

    public static int icon_wechat=2131231919;

    public static int shape_common_dialog_bg=2131232104;

    public static int svg_delete=2131232374;

    public static int svg_edit=2131232377;

    public static int svg_icon_net_list_empty=2131232565;

    public static int svg_icon_net_list_error=2131232566;
  }

  public static final class id {
    public static int empty=2131362263;

    public static int error=2131362278;

    public static int error_hint=2131362279;

    public static int error_icon=2131362280;

    public static int grid_spacing_item_decoration=2131362417;

    public static int iv_empty=2131362651;

    public static int loading=2131362888;

    public static int pb=2131363163;

    public static int refresh_button=2131363287;

    public static int tv_empty=2131363809;

    public static int tv_loading=2131363844;
  }

  public static final class layout {
    public static int view_loading=2131559130;
  }

  public static final class string {
    public static int last_distance=2131952133;

    public static int last_timer=2131952134;

    public static int loading=2131952165;

    public static int no_content=2131952422;

    public static int reach_timer=2131952545;

    public static int refresh=2131952558;

    public static int str_login_try_again=2131952796;
  }

  public static final class style {
    public static int TransparentDialog=2132017942;
  }

}
