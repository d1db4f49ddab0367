/*
 * Exposes a bundled icon font to the Iconics library. Each Icon enum entry pairs an icon name with
 * a character, and the characters map, icon list and count are all built from that enum. getIcon
 * turns a name back into its entry, and fontRes points at the font resource that draws those
 * characters.
 */
package com.mikepenz.iconics.typeface.library.lyhfont

import com.mikepenz.iconics.typeface.IIcon
import net.milazo.app.R
import com.mikepenz.iconics.typeface.ITypeface
import java.util.LinkedList

object DoctorFont : ITypeface {
    override val fontName: String = "lib_font"

    override val version: String = "0.0.5"

    override val iconCount: Int get() = characters.size

    override val characters: Map<String, Char> by lazy {
        Icon.values().associate { it.name to it.character }
    }

    override val mappingPrefix: String = "lyh"

    /**
     * Builds a new LinkedList on each call, so changes to the returned list never reach
     * characters.
     */
    override val icons: MutableList<String> get() = characters.keys.toCollection(LinkedList())

    override val author: String = "SampleDev"

    override val license: String = "NoLicense"

    override val licenseUrl: String = "NoLicense"

    override val url: String = "https://www.iconfont.cn/manage/index?spm=a313x.7781069.1998910419.13&#038;manage_type=myprojects&#038;projectId=2611344&#038;keyword=&#038;project_type=&#038;page="

    override val description: String = "肿瘤医生App IconFont字体库"

    override val fontRes: Int
        get() = R.font.lyh_font_v0_0_5

    /**
     * valueOf throws IllegalArgumentException unless the key exactly matches an entry name,
     * including its "lyh_" start.
     */
    override fun getIcon(key: String): IIcon {
        return Icon.valueOf(key)
    }

    enum class Icon constructor(override val character: Char) : IIcon {
        lyh_a_ziyuan1('\ue610'),
        lyh_bofanganniu('\ue617'),
        lyh_faxian_gengxin('\ue60e'),
        lyh_forward('\ue60d'),
        lyh_jiantou('\ue60c'),
        lyh_liebiao_kuai_tianjia('\ue616'),
        lyh_liebiao_kuai_zhibo('\ue614'),
        lyh_liebiao_zhuangtai_huifang('\ue615'),
        lyh_liebiao_zhuangtai_yugao('\ue612'),
        lyh_liebiao_zhuangtai_zhibo('\ue613'),
        lyh_pindaoguanli('\ue60f'),
        lyh_shipinicon('\ue60b'),
        lyh_youjiantou('\ue611');

        override val typeface: ITypeface by lazy { DoctorFont }
    }
}
