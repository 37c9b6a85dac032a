package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.selnelor.android.tvapi.vo.VolumeCurve;

import java.util.Calendar;

/**
 * Abstract set of cus_ calls. Most return an int, and most setters take the new value as an int
 * named uValue. Getters and setters share a name apart from get or set. Where a no_save or nosave
 * variant sits next to a setter, its comment says the value is not saved.
 */
public abstract class CusEx {
	
    /**
     * <p/>
     * @param type r:0, rw:1
     * @param slaveaddr
     * @param suba
     * @param readoffset
     * @param buf
     * @param buf_size
     *
     * @return
     */
    public abstract int cus_get_iic_data(int type, int slaveaddr, int suba,
	    int readoffset, int[] buf, int buf_size);

    /**
     * <p/>
     * @param type r:0, rw:1
     * @param slaveaddr
     * @param suba
     * @param readoffset
     * @param value
     * @param type_size byte : 0 , word :1
     * @param clk_level
     *  
     * @return
     */
    public abstract int cus_set_iic_data(int type, int slaveaddr, int suba,
	    int readoffset, int value, int type_size,int clk_level);
    
    /**
     * <p/>
     * @param ID
     * @return
     */
    public abstract int cus_set_id(int ID);

    /**
     * Read counterpart of cus_set_id(int).
     */
    public abstract int cus_get_id();

    /**
     * Paired with cus_get_project_id().
     */
    public abstract int cus_set_project_id(int uValue);

    public abstract int cus_get_project_id();
    
    /**
     * <p/>
     * @param s8bufer
     *            - 18character
     *            
     * @return
     */
    public abstract int cus_set_barcode(String  s8bufer);

    /**
     * Read counterpart of cus_set_barcode(String), whose comment gives the value as 18 characters.
     */
    public abstract String cus_get_barcode();

    /**
     * <p/>
     * @return Mac Address
     */
    public abstract String cus_get_mac_address();

    /**
     * <p/>
     * @param s8Mac
     *            - Mac Address
     * @return
     */
    public abstract int cus_set_mac_address(String s8Mac);

    /**
     * Read counterpart of cus_set_device_id(String).
     */
    public abstract String cus_get_device_id();

    /**
     * <p/>
     * @param s8bufer
     *            - device id
     *            
     * @return
     */
    public abstract int cus_set_device_id(String s8bufer);
    
    /**
     * These calls take no arguments, so the data they write is chosen by the implementation, not
     * the caller.
     */
    public abstract int cus_set_key_xml();

    public abstract int cus_set_keypad_xml();

    public abstract int cus_set_panel_img();
    
    /**
     * <p/>
     * @param type
     * @return
     */
    public abstract int cus_set_logo_enable(int type);
    
    /**
     * Takes no arguments. The logo is switched separately through cus_set_logo_enable(int) and
     * cus_get_logo_enable().
     */
    public abstract int cus_set_logo_jpg();
    
    /**
     * Returns the time as a String and pairs with cus_set_cur_time(String).
     * cus_get_rtc_time(Calendar) and cus_get_RealTimeValue(CusRtcTime) instead fill an object the
     * caller passes in.
     */
    public abstract String cus_get_cur_time();

    /**
     * <p/>
     * @param s8bufer
     *            - time
     * @return
     */
    public abstract int cus_set_cur_time(String s8bufer);

    /**
     * The channel preset, import and export calls take no arguments and report only through the
     * int result.
     */
    public abstract int cus_set_atv_ch_preset();

    public abstract int cus_set_atv_user_ch_preset();

    public abstract int cus_set_export_atv_channel();

    public abstract int cus_set_atv_user_ch_preset_immediately();

    public abstract int cus_set_import_atv_channel();   
    /**
     * <p/>
     * @param uValue
     *            - addr
     * @return
     */ 
    public abstract int   cus_set_xxx(int  uValue);

    /**
     * Read counterpart of cus_set_xxx(int), whose comment calls the value an address.
     */
    public abstract int   cus_get_xxx();

    /**
     * Paired with cus_get_effect_id().
     */
    public abstract int cus_set_effect_id(int uValue);

    public abstract int cus_get_effect_id();
    /**
     * Force backlight
     * <p/>
     * @param uValue
     * @return 
     */
    public abstract int cus_set_force_backlight(int uValue);
    /**
     * <p/>
     * @return Backlight value
     */
    public abstract int cus_get_backlight_nosave();
    /**
     * Set backlight without saving
     * <p/>
     * @param uValue
     *            - Only for factory mode use
     * @return 
     */
    public abstract int cus_set_backlight_nosave(int uValue);
    /**
     * <p/>
     * @param uValue
     *            - PQ mode
     * @return 
     */
    public abstract int cus_set_pq_mode(int uValue);
    /**
     * Write P Mode
     * <p/>
     * @param uValue
     * @return 
     */
    public abstract int cus_set_p_mode(int uValue);
    /**
     * Write D Mode
     * <p/>
     * @param uValue
     * @return 
     */
    public abstract int cus_set_d_mode(int uValue);
    /**
     * Write PC mode
     * <p/>
     * @param uValue
     *            - 0/1
     * @return
     */
    public abstract int cus_setPCmode(int uValue);
    /**
     * Write Aging mode
     * <p/>
     * @param uValue
     *            - 0/1
     * @return 
     */
    public abstract int cus_set_aging_mode(int uValue);
    /**
     * Write Aging Time
     * <p/>
     * @param uValue
     *            - time
     * @return 
     */
    public abstract int cus_set_aging_time(int uValue);
    /**
     * <p/>
     * @return PQ mode
     */
    public abstract int cus_get_pq_mode();
    /**
     * <p/>
     * @return p mode
     */
    public abstract int cus_get_p_mode();
    /**
     * <p/>
     * @return d mode
     */
    public abstract int cus_get_d_mode();
    /**
     * Get PC mode
     * <p/>
     * @return 0/1
     */
    public abstract int cus_getPCmode();
    /**
     * Get aging mode
     * <p/>
     * @return 0/1
     */
    public abstract int cus_get_aging_mode();
    /**
     * Get aging time
     * <p/>
     * @return time
     */
    public abstract int cus_get_aging_time();
    
    
    /**
     * Paired with cus_get_init_mode().
     */
    public abstract int cus_set_init_mode(int uValue);

    public abstract int cus_get_init_mode();
    
    /**
     * <p/>
     * @param uValue
     * @return 
     */
    public abstract int cus_set_RealTimeOnOff(int uValue);

    /**
     * Takes no arguments and reports only through the int result.
     */
    public abstract int cus_check_rtc_flag();

    public abstract int cus_set_ops_ps_on();
    /**
     * set current tvSource 
     * set tv globalinfo userInputSourceType
     * @return
     */
    public abstract int cus_set_cur_source(int uValue);
    
    /**
     * <p/>
     * @return 1:ops power off,0: ops power on
     */
    public abstract int cus_get_ops_pwr_status();
    /**
     * Get tv g_EffectInfo.u8_burst
     * <p/>
     * @return tv g_EffectInfo.u8_burst
     */
    public abstract int cus_get_trm_pulse();
    
    /**
     * Get tv g_EffectInfo.u8_cycle 
     * <p/>
     * @return tv g_EffectInfo.u8_cycle
     */
    public abstract int cus_get_trm_speed();

    
    /**
     * Get tv g_EffectInfo.u8_level 
     * <p/>
     * @return tv g_EffectInfo.u8_level
     */
    public abstract int cus_get_trm_grade();
    
    /**
     * Get tv g_EffectInfo.u8_off 
     * <p/>
     * @return tv g_EffectInfo.u8_off
     */
    public abstract int cus_get_trm_mute();
    /**
     * Get tv g_EffectInfo.u8_on
     * <p/>
     * @return tv g_EffectInfo.u8_on
     */
    public abstract int cus_get_trm_power();

    /**
     * Unlike the other cus_get_trm_ calls, this has no cus_set_ counterpart in this class.
     * cus_get_trm_pulse has none either.
     */
    public abstract int cus_get_trm_status();
    
    /**
     * Set tv g_EffectInfo.u8_cycle
     * <p/>
     * @param uValue
     * @return
     */
    public abstract int cus_set_trm_speed(int uValue);
    
    /**
     * Set tv g_EffectInfo.u8_level
     * <p/>
     * @param uValue
     *            - level
     * @return 
     */
    public abstract int cus_set_trm_grade(int uValue);
    
    /**
     * Set tv g_EffectInfo.u8_off 
     * <p/>
     * @param uValue
     * @return 
     */
    public abstract int cus_set_trm_mute(int uValue);
    
    /**
     * Set tv g_EffectInfo.u8_on 
     * <p/>
     * @param uValue
     * @return 
     */
    public abstract int cus_set_trm_power(int uValue);
    /**
     * update tv status
     * <p/> 
     * @return
     */
    public abstract int cus_update_tv_status();


    /**
     * update doxtv picture mode
     * <p/>
     * @return
     */
    public abstract int cus_update_doxtv_picture_mode();
    
    /**
     *  switch to hdmi2
     * <p/>
     * @return
     */
    public abstract int cus_set_switch_to_hdmi2();

    /**
     *  switch to hdmi3
     * <p/>
     * @return
     */
    public abstract int cus_set_switch_to_hdmi3();

    /**
     *  switch to hdmi1
     * <p/>
     * @return
     */
    public abstract int cus_set_switch_to_hdmi1();

    /**
     *  switch to vga1
     * <p/>
     * @return
     */
    public abstract int cus_set_switch_to_vga1();

    /**
     *  switch to vga2
     * <p/>
     * @return
     */
    public abstract int cus_set_switch_to_vga2();

    /**
     * Same family as the cus_set_switch_to_hdmi and vga calls. The target is fixed by the method,
     * not by an argument.
     */
    public abstract int cus_set_switch_to_dp();
    
    public abstract int cus_set_switch_to_ops();

    /**
     * Read counterpart of cus_set_ops_boot_onoff(int), documented as 0 Off and 1 On.
     * cus_get_ops_pwr_status() is documented the other way round: 1 for power off, 0 for power on.
     */
    public abstract int cus_get_ops_boot_onoff();

    /**
     * set ops boot on off
     * <p/>
     * @param uValue Function On/Off, 0:Off, 1:On
     * @return
     */
    public abstract int cus_set_ops_boot_onoff(int uValue);

    /**
     * The destination is fixed by which method is called, as with cus_set_tp_to_extends() and
     * cus_set_tp_to_front_extends().
     */
    public abstract int cus_set_tp_to_ops();

    public abstract int cus_set_tp_to_android();

    public abstract int cus_get_ops_connected_status();

    public abstract int cus_get_ops_hdmi_det_value();

    public abstract int cus_get_hdmi1_det_value();

    public abstract int cus_get_hdmi2_det_value();
    
    public abstract int cus_get_front_hdmi_det_value();

    /**
     * Read counterpart of cus_set_cur_source(int).
     */
    public abstract int cus_get_cur_source();

    /**
     * Argument order differs across the pair. Here cnt is second, after uValue; in
     * cus_get_colortemp(int, int) cnt is first, before id.
     */
    public abstract int cus_save_colortemp(int uValue,int cnt,ColorTempInfo ctparam);

    /**
     * cnt comes first here but second in cus_save_colortemp.
     */
    public abstract ColorTempInfo cus_get_colortemp(int cnt, int id);

    /**
     * The tcl variants keep the same argument order as cus_save_colortemp and cus_get_colortemp.
     * There is both a save and a set call taking identical arguments.
     */
    public abstract int cus_save_tcl_colortemp(int uValue, int cnt, ColorTempInfo ctparam);

    public abstract ColorTempInfo cus_get_tcl_colortemp(int cnt, int id);

    public abstract int cus_set_tcl_colortemp(int uValue, int cnt, ColorTempInfo ctparam);

    public abstract int cus_set_tcl_colortemp_init();

    /**
     * Takes four separate int values rather than a ColorTempInfo.
     */
    public abstract int cus_set_tcl_serial_colortemp(int uValue1, int uValue2, int uValue3, int uValue4);

    public abstract int cus_set_tp_to_extends();
    
    /**
     * set tp to front extends interface
     * 
     * @return
     */
    public abstract int cus_set_tp_to_front_extends();

    public abstract int cus_set_usbhub_value(int uValue);

    
    /**
     * 
     * 
     * @param uValue
     * @param port
     * @param groupvalue
     * @return
     */
    public abstract int cus_set_gpio_out(int uValue,int port,int groupvalue);

    /**
     * 
     * 
     * @param group
     * @param port
     * @return
     */
    public abstract int cus_get_gpio_out(int group,int port);

    /**
     * Takes group, port and port type, while cus_get_gpio_out(int, int) takes group then port.
     * cus_set_gpio_out puts the value first and the group last.
     */
    public abstract int cus_get_gpio_in(int m_group,int c_backlight_enable_port,int c_port_type);

    /**
     * Paired with cus_set_flip_type_save(int).
     */
    public abstract int cus_get_flip_type_save();

    /**
     * 
     * 
     * @param uValue
     * @return
     */
    public abstract int cus_set_flip_type_save(int uValue);

    /**
     * 
     * 
     * @param open AVC state, 0 Close , 1 open
     * @return
     */
    public abstract int cus_set_avc_enable( int  open) ;

    /**
     * Read counterpart of cus_set_avc_enable(int), documented as 0 close and 1 open. The names
     * differ between the two.
     */
    public abstract int cus_get_avc_onoff();

    /**
     * 
     * 
     * @param uValue
     * @return
     */
    public abstract int cus_set_AmpMuteStatus(int uValue);

    /**
     * Paired with cus_set_amp_drc(int).
     */
    public abstract int cus_get_amp_drc();

    /**
     * 
     * 
     * @param uValue
     * @return
     */
    public abstract int cus_set_amp_drc(int uValue);

    /**
     * No setter exists in this class.
     */
    public abstract int cus_get_uart();
    
    /**
     * The pip and media switches each take a single int off_on and have a matching getter.
     */
    public abstract int cus_get_pip_on_off();
    
    public abstract int cus_set_pip_on_off(int off_on);

    public abstract int cus_get_media_on_off();
    
    public abstract int cus_set_media_on_off(int off_on);    
    
    /**
     * Get pwm
     * <p/>
     * @return pwm value
     */
    public abstract int cus_get_pwm_postive();
    
    /**
     * get pwm value
     */
    public abstract int cus_get_pwm_value();
    /**
     * set pwm postive value
     * <p/>
	 * @param uValue
	 */
    public abstract int cus_set_pwm_postive(int uValue);
    /**
     * set pwm value
     * <p/>
	 * @param uValue
	 */
    public abstract int cus_set_pwm_value(int uValue);
    /**
     * set pwm value without saving
     * <p/>
	 * @param uValue
	 */
    public abstract int cus_set_pwm_value_not_save(int uValue);
    /**
     * write lvds swap port
     * <p/>
	 * @param uValue
     */
     public abstract int cus_set_lvds_swap_port(int uValue);
     /**
     * write lvds swap port not save to nvram
     * <p/>
	 * @param uValue
	 */
     public abstract int cus_set_lvds_swap_port_no_save(int uValue);

     /**
     * get lvds swap port
     * <p/>
	 * @return lvds_swap_port 0,1
	 */
     public abstract int cus_get_lvds_swap_port();
     
     /**
     * write lvds map
     * <p/>
	 * @param uValue
	 */
     public abstract int cus_set_lvds_map(int uValue);
     /**
     * write lvds map not save  to nvram
     * <p/>
     * @param uValue
	 */
     public abstract int cus_set_lvds_map_no_save(int uValue);

     /**
     * get lvds map
     * <p/>
	 * @return  lvds map
	 */
     public abstract int cus_get_lvds_map();

    /**
     * cus_set_calibration
     * <p/>
	 * @param cal_buf
     * @param cal_size
	 * @return 
	 */
    public abstract int cus_set_calibration(int[] cal_buf,int cal_size);

    /**
     * cus_set_auto_calibration
     */
    public abstract int cus_set_auto_calibration();
    
    /**
     * set real time
     * <p/>
     * @param time Real time
     * @return
     * @see CusRtcTime
     */
    public abstract int cus_set_RealTimeValue(CusRtcTime time);
    
    /**
     * cus_get_sleep_time
     * <p/>
     * @return
     */
    public abstract int cus_get_sleep_time();
    
    /**
     * cus_set_sleep_time
     * <p/>
     * @return
     */
    public abstract int cus_set_sleep_time(int uValue);

    /**
     * cus_get_les_value
     * <p/>
     * @return
     */
    public abstract int cus_get_les_value();
    
    /**
     * cus_get_les_value_1
     * <p/>
     * @return
     */
    public abstract int cus_get_les_value_1();
    
    /**
     * cus_get_les_high
     * <p/>
     * @return
     */
    public abstract int cus_get_les_high();
    
    /**
     * cus_get_les_mid
     * <p/>
     * @return
     */
    public abstract int cus_get_les_mid();
    
    /**
     * cus_get_les_low
     * <p/>
     * @return
     */
    public abstract int cus_get_les_low();
    
    /**
     * Returns a double, unlike the int getters around it. The matching setter takes an int and a
     * double.
     */
    public abstract double cus_get_volume_prescaler_value(int uValue);
    /**
     * cus_set_volume_prescaler_value
     * <p/>
     * @return
     */
    public abstract int cus_set_volume_prescaler_value(int uValue1,double uValue2);
    /**
     * get real time
     * <p/>
     * @param time Real time
     * @return
     * @see CusRtcTime
     */
    public abstract int cus_get_RealTimeValue(CusRtcTime time);  
    
    /**
     * burn hdcp key
     * <p/>
     * @return
     */
    public abstract int cus_burn_hdcp_key(int uValue);  
    
    /**
     * Get boot source type
     * <p/>
     * @return
     */
    public abstract int cus_get_boot_source_type();
    
    /**
     * Set boot source type
     * <p/>
     * @return
     */
    public abstract int cus_set_boot_source_type(int uValue);

    /**
     * Get boot source final
     * <p/>
     * @return
     */
    public abstract int cus_get_boot_source_final();
    
    /**
     * Set boot source final
     * <p/>
     * @return
     */

    public abstract int cus_set_boot_source_final(int uValue);

    /**
     * Set hdcp key
     * <p/>
	 * @param key
	 * @param length
     * @return
     */
    public abstract int cus_set_hdcp_key(byte[] key, int length);
    
    /**
     * get boot version
     * <p/>
     * @return
     */
     public abstract String cus_get_boot_version();
     /**
     * set boot version
     * <p/>
     * @return
     */
     public abstract int cus_set_boot_version(String str);
     /**
     * get package time
     * <p/>
     * @return
     */
     public abstract String cus_get_pkg_time();
     /**
      * get stb version
      * <p/>
      * @return
      */
      public abstract String cus_get_stb_version();
      /**
      * set stb version
      * <p/>
      * @return
      */
      public abstract int cus_set_stb_version(String str);
      /**
       * get compile time
       * <p/>
       * @return
       */
       public abstract String cus_get_compile_time();
      /**
       * get panel info
       * <p/>
       * @return
       */
       public abstract String cus_get_panel_info();
    /**
     * get memc version
     * <p/>
     * @return
     */
     public abstract String cus_get_memc_version();
     /**
     * set memc version
     * <p/>
     * @return
     */
     public abstract int cus_set_memc_version(String str);

     /**
      * get rtc time
      * <p/>
      * @return
      */
      public abstract int cus_get_rtc_time(Calendar time);
      /**
      * set rtc time
      * <p/>
      * @return
      */
      public abstract int cus_set_rtc_time(Calendar time);
      /**
      * get standby period time, unit:min
      * <p/>
      * @return
      */
      public abstract int cus_get_standby_period();

      /**
       * get misc volume t_users[src].volume
       * <p/>
       * @return
       */
      public abstract int cus_get_misc_volume(int src);
      /**
      * set misc volume t_users[src].volume
      * <p/>
      * @param src, volume, 0-100
      * @return
      */
      public abstract int cus_set_misc_volume(int src, int volume);

    /**
     * get menu timeout time, unit:s
     * <p/>
     * @return
     */
    public abstract int cus_get_menu_time();

    /**
     * set menu timeout time, unit:s
     * <p/>
     * @param value, 0-1000
     * @return
     */
    public abstract int cus_set_menu_time(int value);
	
    /**
     * get factory menu value of sn code
     * <p/>
     * @return
      */
    public abstract String cus_get_sn_code();

    /**
     * get factory menu value of bass volume
     * <p/>
     * @return
      */
    public abstract int cus_get_bass_volume();

    /**
     * set factory menu value of bass volume
     * <p/>
     * @param value
     * @return
     */
    public abstract int cus_set_bass_volume(int value);

     
    /**
     * get factory menu value of sound EQ
     * <p/>
     * @return 
      */
    public abstract int cus_get_sound_EQ(int order);
	
	
    /**
     * set factory menu value of sound EQ
     * <p/>
     * @param order
     * @param value
     * @return
     */
    public abstract int cus_set_sound_EQ(int order,int value);

    /**
     * get factory menu value of bass EQ
     * <p/>
     * @return 
     */
    public abstract int cus_get_bass_EQ(int order);
	
	
    /**
     * set factory menu value of bass EQ
     * <p/>
     * @param order
     * @param value
     * @return
     */
    public abstract int cus_set_bass_EQ(int order,int value);
	
    /**
     * set factory menu value of sn code
     * <p/>
     * @param str
     * @return
    */
    public abstract int cus_set_sn_code(String str);
    
    /**
     * Both calls take a CusRtcTime and return int. The getter can therefore hand any time it reads
     * back only through the object passed in.
     */
    public abstract int cus_set_hym8563_rtc_time(CusRtcTime time);
    public abstract int cus_get_hym8563_rtc_time(CusRtcTime time);

   /** 
    * get volume curve
    * <p/>
     * @param id
     * @return volume curve
*/
    public abstract VolumeCurve cus_get_volume_curve_value(int id);
	
   /** 
    * set volume curve
    * <p/>
    * @return
    */
    public abstract int cus_set_volume_curve_value(int[] source, double[] volume, int mode_index);

	    /**
     * get logo enable
     * <p/>
     * @return
    */
     public abstract int cus_get_logo_enable();

     /**
      * The LED calls take no arguments. On and off are separate methods rather than one setter.
      */
     public abstract int cus_led_on();

     public abstract int cus_led_off();

     public abstract int cus_led_r_on();

     public abstract int cus_led_r_off();

}
