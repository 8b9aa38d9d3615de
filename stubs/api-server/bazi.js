// Stand-in for the app's server: 八字 charts, almanac 时辰 and holidays computed with lunar-javascript.
'use strict';
const { Solar, Lunar, LunarUtil: U, HolidayUtil } = require('lunar-javascript');

const GAN = '甲乙丙丁戊己庚辛壬癸';
const ZHI = '子丑寅卯辰巳午未申酉戌亥';
const WX = '木火土金水';
const POS = ['年', '月', '日', '时'];
const wx = c => U.WU_XING_GAN[c] || U.WU_XING_ZHI[c] || '';
const mod = (n, m) => ((n % m) + m) % m;
const pad = n => String(n).padStart(2, '0');
// element relations, counted from a (木 -> 火 -> 土 -> 金 -> 水)
const shengWo = e => WX[mod(WX.indexOf(e) - 1, 5)];
const woSheng = e => WX[mod(WX.indexOf(e) + 1, 5)];
const woKe = e => WX[mod(WX.indexOf(e) + 2, 5)];
const keWo = e => WX[mod(WX.indexOf(e) - 2, 5)];

class BirthError extends Error {}

// Birth fields as the app posts them (year, month, day, hours, minute, sex, type, ...); type "2" is a lunar
// date (negative month = leap month), anything else a solar one; sex "0" is male.
function parseBirth(q) {
  const [y, m, d, h, mi] = [q.year, q.month, q.day, q.hours, q.minute || 0].map(Number);
  if (![y, m, d, h, mi].every(Number.isInteger) || y < 1900 || y > 2100 || h < 0 || h > 23 || mi < 0 || mi > 59) {
    throw new BirthError('出生时间无效');
  }
  let solar;
  try {
    solar = String(q.type) === '2' ? Lunar.fromYmdHms(y, m, d, h, mi, 0).getSolar() : Solar.fromYmdHms(y, m, d, h, mi, 0);
  } catch (e) {
    throw new BirthError('出生日期无效');
  }
  const back = String(q.type) === '2' ? solar.getLunar() : new Date(Date.UTC(y, m - 1, d));
  const ok = String(q.type) === '2' ? back.getMonth() === m && back.getDay() === d : back.getUTCMonth() === m - 1 && back.getUTCDate() === d;
  if (!ok) throw new BirthError('出生日期无效');
  return {
    solar, lunar: solar.getLunar(), male: String(q.sex) === '0', name: String(q.name || ''),
    province: String(q.province || ''), city: String(q.city || ''), country: String(q.country || ''),
  };
}

const gongli = s => `${s.getYear()}年${s.getMonth()}月${s.getDay()}日 ${pad(s.getHour())}:${pad(s.getMinute())}`;
const nongli = l => `${l.getYearInGanZhi()}年 ${l.getMonthInChinese()}月${l.getDayInChinese()} ${l.getTimeZhi()}时`;

// 十二长生 of a stem on a branch
function changSheng(gan, zhi) {
  const gi = GAN.indexOf(gan), zi = ZHI.indexOf(zhi);
  if (gi < 0 || zi < 0) return '';
  return U.CHANG_SHENG[mod(U.CHANG_SHENG_OFFSET[gan] + (gi % 2 ? -zi : zi), 12)];
}

// 神煞 of one pillar, looked up from the day stem, the year/day branches and the month branch
const SANHE = zhi => Math.floor('申子辰寅午戌巳酉丑亥卯未'.indexOf(zhi) / 3);
const BY_SANHE = { 驿马: '寅申亥巳', 桃花: '酉卯午子', 华盖: '辰戌丑未', 将星: '子午酉卯', 劫煞: '巳亥寅申', 亡神: '亥巳申寅' };
const TIANYI = { 甲: '丑未', 戊: '丑未', 庚: '丑未', 乙: '子申', 己: '子申', 丙: '亥酉', 丁: '亥酉', 壬: '卯巳', 癸: '卯巳', 辛: '寅午' };
function shensha(tg, dz, ec) {
  const dayGan = ec.getDayGan(), out = [];
  if (TIANYI[dayGan].includes(dz) || TIANYI[ec.getYearGan()].includes(dz)) out.push('天乙贵人');
  if ('巳午申酉申酉亥子寅卯'[GAN.indexOf(dayGan)] === dz) out.push('文昌贵人');
  if ('寅卯巳午巳午申酉亥子'[GAN.indexOf(dayGan)] === dz) out.push('禄神');
  if ('卯辰午未午未酉戌子丑'[GAN.indexOf(dayGan)] === dz) out.push('羊刃');
  if ('壬丙庚甲'[SANHE(ec.getMonthZhi())] === tg) out.push('月德贵人');
  for (const [name, row] of Object.entries(BY_SANHE)) {
    if (row[SANHE(ec.getYearZhi())] === dz || row[SANHE(ec.getDayZhi())] === dz) out.push(name);
  }
  return out.join(' ');
}

// 合冲刑害 between two stems or two branches
const GAN_HE = { 甲己: '合土', 乙庚: '合金', 丙辛: '合水', 丁壬: '合木', 戊癸: '合火' };
const ZHI_HE = { 子丑: '六合土', 寅亥: '六合木', 卯戌: '六合火', 辰酉: '六合金', 巳申: '六合水', 午未: '六合土' };
function relation(a, b) {
  const key = [a, b].sort((x, y) => (GAN + ZHI).indexOf(x) - (GAN + ZHI).indexOf(y)).join('');
  const out = [];
  if (GAN.includes(a)) {
    if (GAN_HE[key]) out.push(GAN_HE[key]);
    if (['甲庚', '乙辛', '丙壬', '丁癸'].includes(key)) out.push('相冲');
    return out;
  }
  if (ZHI_HE[key]) out.push(ZHI_HE[key]);
  if (Math.abs(ZHI.indexOf(a) - ZHI.indexOf(b)) === 6) out.push('相冲');
  if (['子未', '丑午', '寅巳', '卯辰', '申亥', '酉戌'].includes(key)) out.push('相害');
  if (['寅巳', '巳申', '寅申', '丑戌', '未戌', '丑未', '子卯'].includes(key) || (a === b && '辰午酉亥'.includes(a))) out.push('相刑');
  return out;
}
// relations inside the four stems (or branches): "年月甲己合土，..."
function liuyiWithin(chars) {
  const out = [];
  for (let i = 0; i < 4; i++) for (let j = i + 1; j < 4; j++) {
    for (const r of relation(chars[i], chars[j])) out.push(`${POS[i]}${POS[j]}${chars[i]}${chars[j]}${r}`);
  }
  return out.join('，') || '无';
}
// relations of one stem (or branch) with the chart's four: "与年干甲合土，..."
function liuyiWith(c, chars, label) {
  const out = [];
  chars.forEach((o, i) => relation(c, o).forEach(r => out.push(`与${POS[i]}${label}${o}${r}`)));
  return out.join('，') || '无';
}

const shiShen = (dayGan, g) => U.SHI_SHEN[dayGan + g];
const GOD_KIND = { 正财: '财', 偏财: '财', 正官: '官', 七杀: '官', 正印: '印', 偏印: '印', 食神: '食伤', 伤官: '食伤', 比肩: '比劫', 劫财: '比劫' };

// one pillar in the shape of sizhu_info.year/month/day/hour
function pillar(gz, ec, isDay) {
  const tg = gz[0], dz = gz[1], dayGan = ec.getDayGan();
  const cg = U.ZHI_HIDE_GAN[dz];
  return {
    cg, dz, dz_god: cg.map(g => shiShen(dayGan, g)), dz_self_cs: changSheng(tg, dz), dz_star_cs: changSheng(dayGan, dz),
    kw: U.getXunKong(gz), ny: U.NAYIN[gz], shensha: shensha(tg, dz, ec), tg, tg_god: isDay ? '日主' : shiShen(dayGan, tg),
    wx: wx(tg) + wx(dz), xun: U.getXun(gz),
  };
}

// five-element counts and scores: stems 10, hidden stems 10 / 7+3 / 6+3+1, month branch doubled
function wuxingScores(gzs) {
  const num = { 木: 0, 火: 0, 土: 0, 金: 0, 水: 0 }, score = { 木: 0, 火: 0, 土: 0, 金: 0, 水: 0 };
  gzs.forEach((gz, i) => {
    num[wx(gz[0])]++; num[wx(gz[1])]++;
    score[wx(gz[0])] += 10;
    const cg = U.ZHI_HIDE_GAN[gz[1]], w = [[10], [7, 3], [6, 3, 1]][cg.length - 1];
    cg.forEach((g, k) => { score[wx(g)] += w[k] * (i === 1 ? 2 : 1); });
  });
  return { num, score };
}

function xiyongshen(ec, gzs) {
  const dayGan = ec.getDayGan(), me = wx(dayGan);
  const { num, score } = wuxingScores(gzs);
  const total = Object.values(score).reduce((a, b) => a + b, 0);
  const pct = v => `${Math.round((v * 1000) / total) / 10}%`;
  const tong = [me, shengWo(me)], yi = WX.split('').filter(e => !tong.includes(e));
  const zidang = tong.reduce((a, e) => a + score[e], 0), yidang = total - zidang;
  const strong = zidang >= yidang;
  const xi = strong ? [woSheng(me), woKe(me), keWo(me)] : tong;
  const ji = strong ? tong : [woSheng(me), woKe(me), keWo(me)];
  const names = { 木: 'mu', 火: 'huo', 土: 'tu', 金: 'jin', 水: 'shui' };
  const out = {};
  for (const e of WX) {
    out[`${names[e]}_number`] = num[e];
    out[`${names[e]}_score`] = score[e];
    out[`${names[e]}_score_percent`] = pct(score[e]);
  }
  return Object.assign(out, {
    jishen: ji.join(''), qiangruo: strong ? '身强' : '身弱', rizhu_tiangan: dayGan + me, tonglei: tong.join(''),
    xiyongshen: xi.join(''), yidang, yidang_percent: pct(yidang), yilei: yi.join(''),
    yinyang: GAN.indexOf(dayGan) % 2 ? '阴' : '阳', zidang, zidang_percent: pct(zidang),
    xiyongshen_desc: `日主${dayGan}${me}生于${ec.getMonthZhi()}月，同类${tong.join('')}得分${zidang}，异类${yi.join('')}得分${yidang}，` +
      `八字${strong ? '偏强，宜克泄耗' : '偏弱，宜生扶'}，以${xi.join('')}为喜用，${ji.join('')}为忌。`,
  });
}

// 旺相休囚死 of the five elements in the birth month
function wangdu(monthZhi) {
  const e = wx(monthZhi);
  return `${e}旺 ${woSheng(e)}相 ${shengWo(e)}休 ${keWo(e)}囚 ${woKe(e)}死`;
}

// 人元司令: which hidden stem rules the days after the month's 节
const SILING = { 子: '壬10癸20', 丑: '癸9辛3己18', 寅: '戊7丙7甲16', 卯: '甲10乙20', 辰: '乙9癸3戊18', 巳: '戊5庚9丙16',
  午: '丙10己9丁11', 未: '丁9乙3己18', 申: '戊7壬7庚16', 酉: '庚10辛20', 戌: '辛9丁3戊18', 亥: '戊7甲5壬18' };
function siling(lunar, monthZhi) {
  const jie = lunar.getPrevJie().getSolar(), s = lunar.getSolar();
  const days = Solar.fromYmd(s.getYear(), s.getMonth(), s.getDay()).subtract(Solar.fromYmd(jie.getYear(), jie.getMonth(), jie.getDay()));
  let sum = 0;
  for (const [, g, n] of SILING[monthZhi].matchAll(/(.)(\d+)/g)) {
    sum += Number(n);
    if (days < sum) return `${g}${wx(g)}司令（${jie.getMonth()}月${jie.getDay()}日交节后第${days + 1}天）`;
  }
  return '';
}

// 格局 from the month branch: a hidden stem shown among the other stems, else its main stem
function zhengge(ec) {
  const dayGan = ec.getDayGan(), cg = U.ZHI_HIDE_GAN[ec.getMonthZhi()];
  const shown = cg.find(g => [ec.getYearGan(), ec.getMonthGan(), ec.getTimeGan()].includes(g)) || cg[0];
  const god = shiShen(dayGan, shown);
  return god === '比肩' ? '建禄格' : god === '劫财' ? '月刃格' : `${god}格`;
}

// 命卦 (八宅) from the year that starts at 立春
const GUA = { 1: ['坎', '北'], 2: ['坤', '西南'], 3: ['震', '东'], 4: ['巽', '东南'], 6: ['乾', '西北'], 7: ['兑', '西'], 8: ['艮', '东北'], 9: ['离', '南'] };
function minggua(solar, ec, male) {
  let y = solar.getYear();
  if (mod(y - 4, 60) !== U.getJiaZiIndex(ec.getYear())) y -= 1;
  const reduce = n => (n > 9 ? reduce(String(n).split('').reduce((a, c) => a + Number(c), 0)) : n);
  const s = reduce(y % 100);
  let k = male ? (y < 2000 ? 10 : 9) - s : reduce(s + (y < 2000 ? 5 : 6));
  if (k <= 0) k += 9;
  if (k === 5) k = male ? 2 : 8;
  return { minggua_name: GUA[k][0], minggua_fangwei: `${GUA[k][1]} ${[1, 3, 4, 9].includes(k) ? '东四命' : '西四命'}` };
}

// 称骨: weights in 钱 by year 甲子 index, lunar month, lunar day and 时辰
const BONE_YEAR = '12 9 6 7 12 5 9 8 7 8 15 9 16 8 8 19 12 6 8 7 5 15 6 16 15 7 9 12 10 7 15 6 5 14 14 9 7 7 9 12 8 7 13 5 14 5 9 17 5 7 12 8 8 6 19 6 8 16 10 6'.split(' ').map(Number);
const BONE_MONTH = [6, 7, 18, 9, 5, 16, 9, 15, 18, 8, 9, 5];
const BONE_DAY = '5 10 8 15 16 15 8 16 8 16 9 17 8 17 10 8 9 18 5 15 10 9 8 9 15 18 7 8 16 6'.split(' ').map(Number);
const BONE_HOUR = [16, 6, 7, 10, 9, 16, 10, 8, 8, 9, 6, 6];
const liang = q => `${Math.floor(q / 10) ? Math.floor(q / 10) + '两' : ''}${q % 10 ? (q % 10) + '钱' : ''}`;
function chenggu(lunar) {
  const w = [BONE_YEAR[U.getJiaZiIndex(lunar.getYearInGanZhi())], BONE_MONTH[Math.abs(lunar.getMonth()) - 1],
    BONE_DAY[lunar.getDay() - 1], BONE_HOUR[ZHI.indexOf(lunar.getTimeZhi())]];
  const total = w.reduce((a, b) => a + b, 0);
  return { year_weight: liang(w[0]), month_weight: liang(w[1]), day_weight: liang(w[2]), hour_weight: liang(w[3]),
    total_weight: liang(total), description: `年${liang(w[0])}，月${liang(w[1])}，日${liang(w[2])}，时${liang(w[3])}，共重${liang(total)}` };
}

// six short readings of a 大运 / 流年 from the ten gods it brings and the chart's favoured elements
function indication(gods, gz, xy, male) {
  const kinds = new Set(gods.map(g => GOD_KIND[g]));
  const has = (k, yes, no) => (kinds.has(k) ? yes : no);
  const fit = e => (xy.xiyongshen.includes(e) ? '喜' : '忌');
  return {
    yunshi: `${gz}运，天干${wx(gz[0])}为${fit(wx(gz[0]))}，地支${wx(gz[1])}为${fit(wx(gz[1]))}，见${[...new Set(gods)].join('、')}。`,
    caiyun: has('财', '财星出现，求财机会增多', '不见财星，求财宜守'),
    shiye: has('官', '官杀出现，事业有压力也有机遇', has('食伤', '食伤吐秀，宜凭才艺发展', '事业平稳')),
    xueye: has('印', '印星出现，利学业考试', has('食伤', '食伤出现，思路活跃', '学业需自勉')),
    yinyuan: male ? has('财', '妻星出现，利感情婚姻', '妻星不现，感情平淡') : has('官', '夫星出现，利感情婚姻', '夫星不现，感情平淡'),
    jiankang: `${[...new Set([wx(gz[0]), wx(gz[1])])].join('')}气${fit(wx(gz[1])) === '忌' ? '为忌，注意调养' : '为喜，身体较顺'}。`,
  };
}

function yunFields(prefix, gz, ec, xy, male, gzs) {
  const p = pillar(gz, ec, false);
  const gods = [p.tg_god, ...p.dz_god];
  return {
    [`${prefix}_changsheng`]: p.dz_star_cs, [`${prefix}_dz_liuyi`]: liuyiWith(gz[1], gzs.map(x => x[1]), '支'),
    [`${prefix}_dz_self_cs`]: p.dz_self_cs, [`${prefix}_dz_star_cs`]: p.dz_star_cs,
    [`${prefix}_indication`]: indication(gods, gz, xy, male), [`${prefix}_kongwang`]: p.kw, [`${prefix}_nayin`]: p.ny,
    [`${prefix}_shensha`]: p.shensha, [`${prefix}_shishen`]: p.tg_god, [`${prefix}_tg_liuyi`]: liuyiWith(gz[0], gzs.map(x => x[0]), '干'),
    [`${prefix}_wuxing`]: p.wx, [`${prefix}_xun`]: p.xun, [`${prefix}_year_cg`]: p.cg, [`${prefix}_year_dz`]: gz[1],
    [`${prefix}_year_tg`]: gz[0], gods: p,
  };
}

// BaziResultBean for parsed birth data b
function baziChart(b) {
  const { solar, lunar, male } = b;
  const ec = lunar.getEightChar();
  const gzs = [ec.getYear(), ec.getMonth(), ec.getDay(), ec.getTime()];
  const xy = xiyongshen(ec, gzs);
  const yun = ec.getYun(male ? 1 : 0);
  const start = yun.getStartSolar(), startLunar = Solar.fromYmd(start.getYear(), start.getMonth(), start.getDay()).getLunar();
  const jie = startLunar.getPrevJie().getSolar();
  const jiaoGan = `${GAN[mod(start.getYear() - 4, 10)]}、${GAN[mod(start.getYear() + 1, 10)]}`;
  const dayun = yun.getDaYun().slice(1).map(d => {
    const { gods, ...f } = yunFields('dayun', d.getGanZhi(), ec, xy, male, gzs);
    return Object.assign(f, {
      dayun_end_age: d.getEndAge(), dayun_end_year: d.getEndYear(), dayun_index: d.getIndex(), dayun_start_age: d.getStartAge(),
      dayun_start_ganzhi: d.getGanZhi(), dayun_start_year: d.getStartYear(), dayun_year_dz_god: gods.dz_god, dayun_year_tg_god: gods.tg_god,
      liunian_info: d.getLiuNian().map(n => {
        const { gods: g, ...l } = yunFields('liunian', n.getGanZhi(), ec, xy, male, gzs);
        return Object.assign(l, { liunian_age: n.getAge(), liunian_dz_god: g.dz_god, liunian_ganzhi: n.getGanZhi(),
          liunian_index: n.getIndex(), liunian_tg_god: g.tg_god, liunian_year: n.getYear() });
      }),
    });
  });
  const sizhu = {};
  ['year', 'month', 'day', 'hour'].forEach((k, i) => { sizhu[k] = pillar(gzs[i], ec, i === 2); });
  const dayP = sizhu.day, p4 = Object.values(sizhu);
  const caiGods = p4.flatMap(p => [p.tg_god, ...p.dz_god]).filter(g => GOD_KIND[g] === '财');
  sizhu.sizhu_indication = {
    caiyun: { sanshishu_caiyun: {
      simple_desc: caiGods.length ? `命带财星${caiGods.length}处` : '命中财星不显',
      detail_desc: `四柱见${caiGods.join('、') || '无财星'}，日主${xy.qiangruo}，${xy.qiangruo === '身强' ? '身能任财' : '财多身弱，宜先扶身'}。`,
    } },
    chenggu: chenggu(lunar),
    mingyun: { sanshishu_mingyun: `日主${xy.rizhu_tiangan}生于${ec.getMonthZhi()}月，${xy.qiangruo}，取${zhengge(ec)}，喜${xy.xiyongshen}，忌${xy.jishen}。` },
    wuxing: {
      simple_desc: WX.split('').map(e => `${e}${wuxingScores(gzs).num[e]}`).join(' '), detail_desc: wangdu(ec.getMonthZhi()),
      simple_description: `喜${xy.xiyongshen}，忌${xy.jishen}`, detail_description: xy.xiyongshen_desc,
    },
    xingge: { rizhu: `${ec.getDay()}日生人，日主${xy.rizhu_tiangan}，坐${dayP.dz_self_cs}，日支藏${dayP.cg.join('')}（${dayP.dz_god.join('、')}）。` },
    yinyuan: { sanshishu_yinyuan: `日支${dayP.dz}为夫妻宫，藏${dayP.dz_god.join('、')}，${male ? '妻星' : '夫星'}${
      gzs.some((gz, i) => i !== 2 && GOD_KIND[shiShen(ec.getDayGan(), gz[0])] === (male ? '财' : '官')) ? '透干' : '不透'}。` },
  };
  return {
    base_info: {
      dizhi_liuyi: liuyiWithin(gzs.map(g => g[1])), gongli: gongli(solar),
      jiaoyun: `${start.toYmd()}交运，逢${jiaoGan}年交脱大运`,
      jiaoyun_mang: `逢${jiaoGan}年${startLunar.getPrevJie().getName()}后${startLunar.getSolar().subtract(Solar.fromYmd(jie.getYear(), jie.getMonth(), jie.getDay()))}天交运`,
      minggong: ec.getMingGong(), minggong_nayin: ec.getMingGongNaYin(), minggua: minggua(solar, ec, male), name: b.name,
      nongli: nongli(lunar), qiyun: `出生后${yun.getStartYear()}年${yun.getStartMonth()}个月${yun.getStartDay()}天${yun.getStartHour()}小时起运`,
      sex: male ? '男' : '女', shengong: ec.getShenGong(), shengong_nayin: ec.getShenGongNaYin(), shengxiao: lunar.getYearShengXiaoByLiChun(),
      siling: siling(lunar, ec.getMonthZhi()), taixi: ec.getTaiXi(), taixi_nayin: ec.getTaiXiNaYin(), taiyuan: ec.getTaiYuan(),
      taiyuan_nayin: ec.getTaiYuanNaYin(), tiangan_liuyi: liuyiWithin(gzs.map(g => g[0])), wuxing_wangdu: wangdu(ec.getMonthZhi()),
      wuxing_xiji: `喜${xy.xiyongshen} 忌${xy.jishen}`, xingxiu: `${lunar.getXiu()}${lunar.getZheng()}${lunar.getAnimal()}（${lunar.getXiuLuck()}）`,
      xingzuo: `${solar.getXingZuo()}座`, xiyongshen: xy,
      // no place table here, so the true-solar-time shift is not worked out
      zhen: { city: b.city, jingdu: '', province: b.province, shicha: '', weidu: '' },
      zhengge: zhengge(ec),
    },
    detail_info: { dayun_info: dayun, sizhu_info: sizhu },
  };
}

// Analysis text for the chat stand-in, written from the person and chart sent: [reasoning, ...answer parts]
function analysisParts(req, nowSolar) {
  const m = /(\d{4})\D+(\d{1,2})\D+(\d{1,2})\D*(?:(\d{1,2}):(\d{1,2}))?/.exec(String(req.birthday || ''));
  const who = `${req.name || '此人'}（${req.sex || '性别未知'}）`;
  if (!m) return [`未能从“${req.birthday || ''}”读出出生时间，只按所给信息作答。`, `${who}，出生地${req.birth_address || '未知'}。`, '生辰不全，无法排出四柱，请补全出生年月日时后再试。'];
  const b = parseBirth({ year: m[1], month: m[2], day: m[3], hours: m[4] || 0, minute: m[5] || 0, sex: req.sex === '男' ? '0' : '1', name: req.name });
  const c = baziChart(b), bi = c.base_info, xy = bi.xiyongshen, s = c.detail_info.sizhu_info;
  const pillars = ['year', 'month', 'day', 'hour'].map(k => s[k].tg + s[k].dz);
  const parts = [
    `${who}生于公历${bi.gongli}，出生地${req.birth_address || '未填'}，排得四柱：${pillars.join(' ')}。`,
    `【日主】日主${xy.rizhu_tiangan}，生于${s.month.dz}月，五行${bi.wuxing_wangdu}。${xy.xiyongshen_desc}`,
    `【格局】${bi.siling}，取${bi.zhengge}。年柱纳音${s.year.ny}，日柱纳音${s.day.ny}，生肖属${bi.shengxiao}，${bi.xingzuo}。`,
    `【四柱十神】年干${s.year.tg_god}，月干${s.month.tg_god}，时干${s.hour.tg_god}；天干${bi.tiangan_liuyi}；地支${bi.dizhi_liuyi}。`,
    `【性格】${s.sizhu_indication.xingge.rizhu}`,
    `【婚姻】${s.sizhu_indication.yinyuan.sanshishu_yinyuan}`,
    `【财运】${s.sizhu_indication.caiyun.sanshishu_caiyun.detail_desc}`,
  ];
  const now = nowSolar.getYear();
  const dy = c.detail_info.dayun_info.find(d => d.dayun_start_year <= now && now <= d.dayun_end_year);
  parts.push(`【大运】${bi.qiyun}。` + (dy ? `${now}年行${dy.dayun_start_ganzhi}大运（${dy.dayun_start_age}-${dy.dayun_end_age}岁），${dy.dayun_indication.yunshi}${dy.dayun_indication.shiye}，${dy.dayun_indication.caiyun}。` : '目前尚未交入大运。'));
  const ln = dy && dy.liunian_info.find(n => n.liunian_year === now);
  if (ln) parts.push(`【流年】${now}年${ln.liunian_ganzhi}，天干为${ln.liunian_tg_god}，${ln.liunian_indication.yinyuan}，${ln.liunian_indication.jiankang}`);
  if (req.question) parts.push(`【所问】“${req.question}”：以${xy.xiyongshen}为喜，${ln ? `今年${ln.liunian_indication.xueye}，${ln.liunian_indication.caiyun}` : '宜顺势而为'}。`);
  return [`正在根据${bi.gongli}排盘：${pillars.join(' ')}，日主${xy.rizhu_tiangan}，${xy.qiangruo}。`, ...parts];
}

// today's twelve 时辰 as ShiChenBean (zi0..hai5): branch, 吉凶, 干支 and range with 冲煞, 喜财福 directions, 宜, 忌
const SHICHEN_KEYS = ['zi', 'chou', 'yin', 'mao', 'chen', 'si', 'wu', 'wei', 'shen', 'you', 'xu', 'hai'];
function almanac(todaySolar) {
  const times = todaySolar.getLunar().getTimes();
  const out = {};
  SHICHEN_KEYS.forEach((k, i) => {
    const t = times[i];
    const vals = [
      ZHI[i], t.getTianShenLuck(),
      `${t.getGanZhi()}时 ${pad(mod(2 * i - 1, 24))}:00 - ${pad(2 * i)}:59 冲${t.getChongShengXiao()} 煞${t.getSha()}`,
      `喜神${t.getPositionXiDesc()} 财神${t.getPositionCaiDesc()} 福神${t.getPositionFuDesc()}`,
      t.getYi().join(' '), t.getJi().join(' '),
    ];
    vals.forEach((v, j) => { out[k + j] = v; });
  });
  return out;
}

// coming public holidays as AfterHolidayItem: the first day off of each holiday from today on
function holidays(todaySolar) {
  const today = todaySolar.toYmd(), out = [];
  for (const y of [todaySolar.getYear(), todaySolar.getYear() + 1]) {
    const first = {};
    for (const h of HolidayUtil.getHolidays(y)) {
      const key = h.getName() + h.getTarget();
      if (!h.isWork() && (!first[key] || h.getDay() < first[key].date)) first[key] = { date: h.getDay(), name: h.getName() };
    }
    let list = Object.values(first);
    if (!list.length) {
      // no published schedule for that year yet: the statutory days by rule
      const lunarDay = (m, d) => Lunar.fromYmd(y, m, d).getSolar().toYmd();
      list = [['元旦节', `${y}-01-01`], ['春节', lunarDay(1, 1)], ['清明节', Lunar.fromYmd(y, 3, 1).getJieQiTable()['清明'].toYmd()],
        ['劳动节', `${y}-05-01`], ['端午节', lunarDay(5, 5)], ['中秋节', lunarDay(8, 15)], ['国庆节', `${y}-10-01`]].map(([name, date]) => ({ name, date }));
    }
    for (const h of list) {
      if (h.date < today) continue;
      const [yy, mm, dd] = h.date.split('-').map(Number);
      out.push({ date: h.date, days_remaining: Solar.fromYmd(yy, mm, dd).subtract(todaySolar), name: h.name });
    }
  }
  return out.sort((a, b) => a.days_remaining - b.days_remaining);
}

module.exports = { BirthError, parseBirth, baziChart, analysisParts, almanac, holidays, gongli, nongli, ZHI };
