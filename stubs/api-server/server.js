// Stand-in for the app's server (https://api.example/): answers every APIService call on 127.0.0.1, state in memory.
'use strict';
const http = require('node:http');
const crypto = require('node:crypto');
const fs = require('node:fs');
const path = require('node:path');
const { Solar } = require('lunar-javascript');
const bazi = require('./bazi');
const { ziweiChart } = require('./ziwei');

const config = JSON.parse(fs.readFileSync(path.join(__dirname, 'config.json'), 'utf8'));
const settings = config.server;
const appConfig = Object.fromEntries(Object.entries(config).filter(([k]) => k !== 'server' && !k.startsWith('_')));
const CHAT_IDLE_MS = 3000; // api/chat answers when every part is polled out, or after this long without a poll
const signKey = crypto.randomBytes(32);

const state = { users: {}, logins: {}, codes: {}, tokens: {}, archives: [], orders: {}, reports: [], complaints: [], chats: {} };
let nextUser = 10001;
let nextArchive = 1;

class ApiError extends Error {
  constructor(code, message) { super(message); this.code = code; }
}

// times are China time (UTC+8)
const stamp = (ms = Date.now()) => new Date(ms + 8 * 3600e3).toISOString().slice(0, 19).replace('T', ' ');
const today = () => { const [y, m, d] = stamp().slice(0, 10).split('-').map(Number); return Solar.fromYmd(y, m, d); };
const rand = n => crypto.randomBytes(n).toString('hex');
const digits = n => String(crypto.randomInt(0, 10 ** n)).padStart(n, '0');

const isVip = u => !!u.vip_end && u.vip_end > Date.now();
const vipEnd = u => (u.vip_end ? stamp(u.vip_end).slice(0, 10) : '');
const userInfo = u => ({ avatar_url: u.avatar, nick_name: u.nick_name, user_id: u.user_id, is_vip: isVip(u), vip_end_time: vipEnd(u), mobile: u.mobile });

// the user of the request's token header
function userOf(req, required = true) {
  const u = state.users[state.tokens[req.headers.token]];
  if (!u && required) throw new ApiError(4003, '请先登录');
  return u || null;
}

// finds or makes the user behind a login key and opens a session: LoginResponBean
function loginAs(key, fields) {
  let uid = state.logins[key];
  if (!state.users[uid]) {
    uid = String(nextUser++);
    state.users[uid] = { user_id: uid, nick_name: fields.nick_name || `用户${uid}`, avatar: '', mobile: fields.mobile || '', vip_end: null, created_at: stamp() };
    state.logins[key] = uid;
  }
  const u = state.users[uid], token = rand(24);
  state.tokens[token] = uid;
  return { img: u.avatar, nick_name: u.nick_name, token, user_id: uid, vip: isVip(u), vip_limit_time: vipEnd(u), mobile: u.mobile };
}

// runs f, turning a bad birth date into an API error
function fromBirth(f) {
  try {
    return f();
  } catch (e) {
    throw e instanceof bazi.BirthError ? new ApiError(4001, e.message) : e;
  }
}

// archive: one record per person, holding the birth data it was charted from
const Q_FIELDS = ['name', 'sex', 'type', 'year', 'month', 'day', 'hours', 'minute', 'province', 'city', 'country', 'zhen'];
const norm = v => (/^\d+$/.test(String(v ?? '').trim()) ? String(Number(v)) : String(v ?? '').trim());
function saveArchive(u, body, kind) {
  const q = Object.fromEntries(Q_FIELDS.map(k => [k, norm(body[k])]));
  const mine = state.archives.filter(a => a.uid === u.user_id);
  let rec = body.save_id ? mine.find(a => a.save_id === String(body.save_id))
    : mine.find(a => Q_FIELDS.every(k => k === 'zhen' || a.question[k] === q[k]));
  if (!rec) {
    const id = nextArchive++;
    rec = { id, save_id: String(body.save_id || id), uid: u.user_id, kinds: [], created_at: stamp() };
    state.archives.push(rec);
  }
  Object.assign(rec, { question: q, updated_at: stamp() });
  if (!rec.kinds.includes(kind)) rec.kinds.push(kind);
  return rec;
}
function archiveOf(u, id) {
  const rec = state.archives.find(a => a.uid === u.user_id && (a.save_id === String(id) || String(a.id) === String(id)));
  if (!rec) throw new ApiError(4004, '档案不存在');
  return rec;
}
// DanganReqBack: a page of DanganListBackItem, newest first
function archivePage(u, body) {
  const per = Math.max(1, Number(body.per_page) || 10), pg = Math.max(1, Number(body.page) || 1), type = String(body.type || '0');
  const list = state.archives.filter(a => a.uid === u.user_id && (type === '0' || a.kinds.includes(type))).reverse();
  const items = list.slice((pg - 1) * per, pg * per);
  return {
    page: pg, per_page: per, last_page: Math.max(1, Math.ceil(list.length / per)), total: list.length,
    from: items.length ? (pg - 1) * per + 1 : 0, to: items.length ? (pg - 1) * per + items.length : 0,
    data: items.map(a => {
      const b = bazi.parseBirth(a.question);
      return {
        base_info: { ...ziweiChart(b, today(), false).base_info, ...bazi.baziChart(b).base_info }, created_at: a.created_at,
        id: String(a.id), save_id: a.save_id,
        question: { api_key: '', ...a.question, sex: Number(a.question.sex) || 0, type: Number(a.question.type) || 1, zhen: Number(a.question.zhen) || 0 },
      };
    }),
  };
}

const chartCall = kind => ({ req, body }) => {
  const save = body.is_save !== undefined && !['', '0'].includes(String(body.is_save));
  const u = userOf(req, save);
  const b = fromBirth(() => bazi.parseBirth(body));
  const chart = kind === '1' ? bazi.baziChart(b) : ziweiChart(b, today());
  const rec = save ? saveArchive(u, body, kind) : null;
  return { ...chart, save_id: rec ? rec.save_id : String(body.save_id || '') };
};

// ChatResponseDSK of a chat's next step: the reasoning first, then one part per poll
const dsk = (chat, response, reasoning, done) => ({
  content: chat.parts.slice(0, Math.max(0, chat.served - 1)).join(''), response, reasoning_content: reasoning, question: chat.question, finish_status: done,
});

// multipart/form-data: text parts as strings, file parts as name, size and type
function parseMultipart(buf, ctype) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(ctype);
  if (!m) throw new ApiError(4000, 'multipart 缺少 boundary');
  const delim = Buffer.from(`--${m[1] || m[2]}`);
  const fields = {}, files = [];
  let pos = buf.indexOf(delim);
  while (pos !== -1 && buf.subarray(pos + delim.length, pos + delim.length + 2).toString() !== '--') {
    const next = buf.indexOf(delim, pos + delim.length);
    if (next === -1) break;
    const part = buf.subarray(pos + delim.length + 2, next - 2);
    const headEnd = part.indexOf('\r\n\r\n');
    const head = part.subarray(0, headEnd).toString('utf8'), data = part.subarray(headEnd + 4);
    const name = /[;\s]name="([^"]*)"/i.exec(head)?.[1];
    const filename = /filename="([^"]*)"/i.exec(head)?.[1];
    if (filename !== undefined) files.push({ field: name, name: filename, size: data.length, type: /content-type:\s*([^\r\n]+)/i.exec(head)?.[1] || '' });
    else if (name !== undefined) fields[name] = data.toString('utf8');
    pos = next;
  }
  return { fields, files };
}

const routes = {
  'GET /api/config': () => appConfig,

  'POST /api/send/code': ({ body }) => {
    const phone = String(body.phone || '');
    if (!/^1\d{10}$/.test(phone)) throw new ApiError(4001, '手机号格式不正确');
    const code = digits(6);
    state.codes[phone] = { code, expires: Date.now() + settings.sms_code_ttl_seconds * 1000 };
    console.log(`sms code for ${phone}: ${code}`);
    return '';
  },

  'POST /api/login': ({ body }) => {
    if (body.phone || body.code) {
      const phone = String(body.phone || ''), c = state.codes[phone];
      if (!c || c.code !== String(body.code) || c.expires < Date.now()) throw new ApiError(4002, '验证码错误或已过期');
      delete state.codes[phone];
      return loginAs(`phone:${phone}`, { nick_name: `用户${phone.slice(-4)}`, mobile: phone });
    }
    if (body.mb_token) return loginAs(`mb:${body.mb_token}`, {});
    if (body.we_code) return loginAs(`we:${body.we_code}`, { nick_name: `微信用户${rand(2)}` });
    throw new ApiError(4001, '缺少登录参数');
  },

  'GET /api/userinfo': ({ req }) => userInfo(userOf(req)),

  'GET /api/loginout': ({ req }) => {
    userOf(req);
    delete state.tokens[req.headers.token];
    return '';
  },

  'GET /api/cancel': ({ req }) => {
    const uid = userOf(req).user_id;
    delete state.users[uid];
    for (const map of [state.tokens, state.logins]) for (const k of Object.keys(map)) if (map[k] === uid) delete map[k];
    state.archives = state.archives.filter(a => a.uid !== uid);
    return '';
  },

  'POST /api/bazimingpan': chartCall('1'),
  'POST /api/ziweimingpan': chartCall('2'),

  'POST /api/history': ({ req, body }) => archivePage(userOf(req), body),

  'POST /api/del/history': ({ req, body }) => {
    const u = userOf(req), rec = archiveOf(u, body.id);
    state.archives = state.archives.filter(a => a !== rec);
    return archivePage(u, { page: 1 });
  },

  'POST /api/history/detail': ({ req, body }) => {
    const u = userOf(req), rec = archiveOf(u, body.id), type = String(body.type || '1');
    const b = bazi.parseBirth(rec.question), zw = ziweiChart(b, today(), type === '2');
    const { zhen, ...q } = rec.question;
    return {
      base_info: zw.base_info, created_at: rec.created_at, id: rec.id, question: { api_key: '', ...q },
      response: type === '2' ? zw : bazi.baziChart(b), save_id: rec.save_id, type, uid: u.user_id, updated_at: rec.updated_at,
    };
  },

  'POST /api/chat': async ({ req, res, body }) => {
    const u = userOf(req), qid = String(body.question_id || '');
    if (!qid) throw new ApiError(4001, '缺少 question_id');
    let chat = state.chats[qid];
    if (!chat) {
      const used = Object.values(state.chats).filter(c => c.uid === u.user_id).length;
      if (!isVip(u) && used >= settings.free_analysis_uses) throw new ApiError(4031, '免费次数已用完，请开通VIP后继续使用');
      const [reasoning, ...parts] = fromBirth(() => bazi.analysisParts(body, today()));
      chat = state.chats[qid] = { uid: u.user_id, request: body, question: String(body.question || ''), reasoning,
        parts: parts.map(p => `${p}\n`), served: 0, touched: Date.now(), created_at: stamp() };
    }
    await new Promise(resolve => {
      const timer = setInterval(() => {
        if (chat.served > chat.parts.length || Date.now() - chat.touched > CHAT_IDLE_MS) done();
      }, 100);
      const done = () => { clearInterval(timer); resolve(); };
      res.on('close', done);
    });
    chat.served = chat.parts.length + 1;
    return dsk(chat, chat.parts.join(''), '', true);
  },

  'POST /api/chatresponse': ({ req, body }) => {
    const u = userOf(req), chat = state.chats[String(body.question_id || '')];
    if (!chat || chat.uid !== u.user_id) throw new ApiError(4004, '会话不存在');
    chat.touched = Date.now();
    const step = Math.min(chat.served, chat.parts.length + 1);
    chat.served = step + 1;
    if (step === 0) return dsk(chat, '', chat.reasoning, false);
    return dsk(chat, chat.parts[step - 1] || '', '', step >= chat.parts.length);
  },

  'POST /api/pay/member': ({ req, body }) => {
    const u = userOf(req), plan = appConfig.vip_type.config.find(p => p.type === String(body.member_type));
    if (!plan) throw new ApiError(4001, '会员类型不存在');
    if (!appConfig.pay_method.config.includes(body.pay_method)) throw new ApiError(4001, '不支持的支付方式');
    if (Number(body.amount) !== Math.round(Number(plan.amount) * 100)) throw new ApiError(4001, '金额与套餐不符');
    const order_no = stamp().replace(/\D/g, '') + digits(6), wx = body.pay_method === 'wx';
    state.orders[order_no] = { order_no, uid: u.user_id, member_type: plan.type, amount: Number(body.amount), pay_method: body.pay_method,
      day: Number(plan.day), status: 'unpaid', created_at: stamp(), paid_at: null };
    const fields = { appid: wx ? settings.wx_appid : settings.ali_appid, noncestr: rand(16), order_no, partnerid: settings.wx_partnerid,
      prepayid: wx ? `wx${rand(14)}` : '', timestamp: Math.floor(Date.now() / 1000) };
    const sign = crypto.createHmac('sha256', signKey).update(new URLSearchParams(fields).toString()).digest('hex').toUpperCase();
    const alipay = wx ? '' : new URLSearchParams({
      app_id: settings.ali_appid, method: 'alipay.trade.app.pay', charset: 'utf-8', timestamp: stamp(),
      biz_content: JSON.stringify({ out_trade_no: order_no, total_amount: (Number(body.amount) / 100).toFixed(2), subject: plan.name }), sign,
    }).toString();
    return { ...fields, sign, alipay };
  },

  'POST /api/advert/callback': ({ req, body }) => {
    state.reports.push({ ...body, token_uid: userOf(req, false)?.user_id ?? null, received_at: stamp() });
    return null;
  },

  'POST /api/complaint': ({ req, body }) => {
    if (!String(body.content || '').trim()) throw new ApiError(4001, '请填写反馈内容');
    state.complaints.push({ uid: userOf(req, false)?.user_id ?? null, content: body.content, contact_information: body.contact_information ?? '',
      files: body.files || [], received_at: stamp() });
    return '';
  },

  'POST /api/holiday': () => bazi.holidays(today()),
  'GET /api/chineseAlmanac': () => bazi.almanac(today()),

  // test side only: the app has no call to these
  'GET /__test/state': () => state,
  'POST /__test/pay': ({ body }) => {
    const order = state.orders[String(body.order_no || '')];
    if (!order) throw new ApiError(4004, '订单不存在');
    const u = state.users[order.uid];
    if (order.status !== 'paid') {
      Object.assign(order, { status: 'paid', paid_at: stamp() });
      if (u) u.vip_end = Math.max(Date.now(), u.vip_end || 0) + order.day * 86400e3;
    }
    return { order, user: u ? userInfo(u) : null };
  },
  'POST /__test/stop': ({ res }) => {
    res.on('finish', stop);
    return '';
  },
};

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}

function parseBody(raw, ctype) {
  if (/^multipart\/form-data/i.test(ctype)) {
    const { fields, files } = parseMultipart(raw, ctype);
    return { ...fields, files };
  }
  if (/json/i.test(ctype)) {
    try {
      return raw.length ? JSON.parse(raw.toString('utf8')) : {};
    } catch (e) {
      throw new ApiError(4000, '请求体不是有效的 JSON');
    }
  }
  return Object.fromEntries(new URLSearchParams(raw.toString('utf8')));
}

const server = http.createServer(async (req, res) => {
  const url = new URL(req.url, 'http://127.0.0.1');
  const route = routes[`${req.method} ${url.pathname.replace(/\/+$/, '')}`];
  let out;
  try {
    if (!route) throw new ApiError(4040, `没有这个接口：${req.method} ${url.pathname}`);
    const body = parseBody(await readBody(req), req.headers['content-type'] || '');
    out = { code: 2000, message: 'success', data: (await route({ req, res, body })) ?? null };
  } catch (e) {
    if (!(e instanceof ApiError)) console.error(e);
    out = e instanceof ApiError ? { code: e.code, message: e.message, data: null } : { code: 5000, message: `服务器错误：${e.message}`, data: null };
  }
  console.log(`${req.method} ${url.pathname} -> ${out.code}`);
  if (res.destroyed) return;
  res.writeHead(route ? 200 : 404, { 'content-type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify(out));
});

function stop() {
  server.close();
  server.closeAllConnections();
  process.exit(0);
}
process.on('SIGTERM', stop);
process.on('SIGINT', stop);

const i = process.argv.findIndex(a => a === '--port' || a.startsWith('--port='));
const port = Number(i < 0 ? process.env.PORT ?? 8080 : process.argv[i].split('=')[1] ?? process.argv[i + 1]);
server.listen(port, '127.0.0.1', () => console.log(`listening on 127.0.0.1:${server.address().port}`));
