// Stand-in for the app's server: 紫微斗数 charts (ZiweiResultBean) computed with iztro.
'use strict';
const { astro, util } = require('iztro');
const { LunarUtil } = require('lunar-javascript');
const { gongli, nongli, ZHI } = require('./bazi');

const mod = (n, m) => ((n % m) + m) % m;
const SIHUA = ['禄', '权', '科', '忌'];
// star groups of a palace cell; every other star goes to qitaxing
const GROUPS = [
  ['ziweixing', '紫微 天机 太阳 武曲 天同 廉贞'],
  ['tianfuxing', '天府 太阴 贪狼 巨门 天相 天梁 七杀 破军'],
  ['yearganxing', '禄存 擎羊 陀罗 天魁 天钺 天官 天福 天厨 截路 空亡'],
  ['yearzhixing', '天马 红鸾 天喜 孤辰 寡宿 蜚廉 破碎 天哭 天虚 龙池 凤阁 华盖 咸池 天德 月德 天空 年解 旬空'],
  ['monthxing', '左辅 右弼 天刑 天姚 解神 天巫 天月 阴煞'],
  ['hourxing', '文昌 文曲 地空 地劫 火星 铃星 台辅 封诰'],
].map(([k, names]) => [k, names.split(' ')]);

// one GongPan; h is the horoscope of a 大限 (its 四化 and palace names), or null for the natal chart
function gongPan(p, h, yearBranch) {
  const gp = {};
  const stars = [...p.majorStars, ...p.minorStars, ...p.adjectiveStars];
  for (const [key, names] of [...GROUPS, ['qitaxing', null]]) {
    const list = stars.filter(s => (names ? names.includes(s.name) : !GROUPS.some(([, n]) => n.includes(s.name))));
    gp[key] = list.map(s => s.name).join(',');
    gp[`${key}_xingyao`] = list.map(s => s.brightness || '').join(',');
    gp[`${key}_xiantian_sihua`] = list.map(s => s.mutagen || '').join(',');
    gp[`${key}_daxian_sihua`] = h ? list.map(s => SIHUA[h.decadal.mutagen.indexOf(s.name)] || '').join(',') : '';
  }
  const first = mod(ZHI.indexOf(p.earthlyBranch) - ZHI.indexOf(yearBranch), 12) + 1;
  return Object.assign(gp, {
    boshi: p.boshi12, changsheng: p.changsheng12, jiangxing: p.jiangqian12, yinshou: p.suiqian12,
    minggong: p.name + (p.isBodyPalace ? '(身)' : ''),
    daxian: `${p.decadal.range[0]}-${p.decadal.range[1]}`, xiaoxian: p.heavenlyStem + p.earthlyBranch,
    daxian_desc: h ? `大${h.decadal.palaceNames[p.index][0]}` : '', xiaoxian_desc: h ? `年${h.yearly.palaceNames[p.index][0]}` : '',
    liunian_age_str: Array.from({ length: 7 }, (_, i) => first + 12 * i).join(' '), xiaoxian_age_str: p.ages.slice(0, 7).join(' '),
    sort: 0,
  });
}

// ZiweiResultBean for parsed birth data b (see bazi.parseBirth); now is today's Solar; withDaxian false leaves the
// 大限 list empty (the archive list needs only base_info)
function ziweiChart(b, now, withDaxian = true) {
  const s = b.solar, h = s.getHour();
  const timeIndex = h === 0 ? 0 : h === 23 ? 12 : Math.floor((h + 1) / 2);
  const a = astro.bySolar(`${s.getYear()}-${s.getMonth()}-${s.getDay()}`, timeIndex, b.male ? '男' : '女', true, 'zh-CN');
  const [yg, mg, dg, hg] = a.chineseDate.split(' ');
  const birthYear = a.rawDates.lunarDate.lunarYear, lunarMonth = a.rawDates.lunarDate.lunarMonth;
  const soul = a.palaces.find(p => p.name === '命宫'), body = a.palaces.find(p => p.isBodyPalace);
  const forward = ('甲丙戊庚壬'.includes(yg[0])) === b.male;
  // 斗君: from the year branch count back to the birth month, then on to the birth hour
  const dou = yearBranch => ZHI[mod(ZHI.indexOf(yearBranch) - (lunarMonth - 1) + (timeIndex % 12), 12)];
  const nowYearBranch = now.getLunar().getYearZhiByLiChun();
  // cells in the app's grid order: 亥, 子, 丑, ... 戌
  const order = Array.from({ length: 12 }, (_, i) => a.palaces.find(p => p.earthlyBranch === ZHI[mod(11 + i, 12)]));
  const years = (from, to) => Array.from({ length: Math.max(0, to - from + 1) }, (_, i) => ({
    liu_year: String(birthYear + from + i - 1), liu_sui: String(from + i),
  }));
  const decades = [...a.palaces].sort((x, y) => x.decadal.range[0] - y.decadal.range[0]);
  const daxian = !withDaxian ? [] : decades.map(p => {
    const [from, to] = p.decadal.range;
    let hs = null;
    try { hs = a.horoscope(`${birthYear + from - 1}-7-1`); } catch (e) { /* past the calendar's range */ }
    const major = p.majorStars.map(x => x.name).join('、') || '无主星';
    return {
      daxian_frame_desc: `${p.heavenlyStem}${p.earthlyBranch}限`, daxian_frame_number: `${from}-${to}`,
      daxian_instructions: `${from}-${to}岁行${p.heavenlyStem}${p.earthlyBranch}大限，落本命${p.name}，${major}坐守` +
        (hs ? `，大限四化：${hs.decadal.mutagen.map((n, i) => `${n}化${SIHUA[i]}`).join(' ')}` : ''),
      gong_pan: order.map(x => gongPan(x, hs, yg[1])), liunian_list: years(from, to),
    };
  });
  const sihua = util.getMutagensByHeavenlyStem(soul.heavenlyStem);
  return {
    base_info: {
      age: now.getLunar().getYear() - birthYear + 1, daygz: dg, daynayin: LunarUtil.NAYIN[dg], gendertype: b.male ? '乾造' : '坤造',
      gongli: gongli(s), hourgz: hg, hournayin: LunarUtil.NAYIN[hg],
      jiaoyun: `大限${forward ? '顺' : '逆'}行，每十年一换，${soul.decadal.range[0]}-${soul.decadal.range[1]}岁行命宫限`,
      liudou: dou(nowYearBranch), minggong: soul.heavenlyStem + soul.earthlyBranch, mingju: a.fiveElementsClass,
      mingsihua: sihua.map((n, i) => `${n}化${SIHUA[i]}`).join(' '), mingzhu: a.soul, monthgz: mg, monthnayin: LunarUtil.NAYIN[mg],
      name: b.name, nongli: nongli(b.lunar), qiyun: `${decades[0].decadal.range[0]}岁起运`, sex: b.male ? '男' : '女',
      shengong: body.heavenlyStem + body.earthlyBranch, shenzhu: a.body, yeargz: yg, yearnayin: LunarUtil.NAYIN[yg],
      yinyang: `${'甲丙戊庚壬'.includes(yg[0]) ? '阳' : '阴'}${b.male ? '男' : '女'}`, zidou: dou('子'),
    },
    detail_info: {
      daxian_info: daxian,
      xiantian_info: { gong_pan: order.map(x => gongPan(x, null, yg[1])), liunian_list: years(1, decades[0].decadal.range[0] - 1) },
    },
  };
}

module.exports = { ziweiChart };
