/* Shared by the dashboard pages. The host registers its bridge as window.Interfaces and answers
   Interfaces.getData(url, uuid, methodType, callbackName, paramsJson) by calling
   callbackName("<json>") with {requestID, resultdata, resultState ("0" ok, "1" empty), ...}. */
function $(id) { return document.getElementById(id); }
function esc(t) { return String(t).replace(/&/g, '&amp;').replace(/</g, '&lt;'); }
function pad(n) { return ('0' + n).slice(-2); }
function fmt(d) { return d.getFullYear() + '/' + pad(d.getMonth() + 1) + '/' + pad(d.getDate()); }
function cell(v) { return v !== null && typeof v === 'object' ? render(v) : esc(v); }

function render(v) {
    if (v === null || v === undefined) return 'No data';
    if (typeof v !== 'object') return esc(v);
    var rows = v instanceof Array ? v : [v], keys = [], i, k, h;
    if (!rows.length) return 'No data';
    for (i = 0; i < rows.length; i++) {
        if (rows[i] && typeof rows[i] === 'object') {
            for (k in rows[i]) if (keys.indexOf(k) < 0) keys.push(k);
        }
    }
    if (!keys.length) return esc(JSON.stringify(v));
    h = '<table><tr><th>' + keys.map(esc).join('</th><th>') + '</th></tr>';
    for (i = 0; i < rows.length; i++) {
        h += '<tr>';
        for (k = 0; k < keys.length; k++) h += '<td>' + cell(rows[i] ? rows[i][keys[k]] : '') + '</td>';
        h += '</tr>';
    }
    return h + '</table>';
}

function dates() {
    return $('startDate') ? {startDate: $('startDate').value, endDate: $('endDate').value} : {};
}

/* Asks the host for one data set and shows the answer in the element box. */
function load(methodType, box) {
    var cb = 'cb_' + methodType;
    window[cb] = function (text) {
        var o, d;
        try { o = JSON.parse(text); } catch (e) { $(box).textContent = text; return; }
        d = o.resultdata;
        if (typeof d === 'string') { try { d = JSON.parse(d); } catch (e) { } }
        $(box).innerHTML = o.resultState !== '0' || (d && d.errorcode) ? 'No data' : render(d);
    };
    if (!window.Interfaces) { $(box).textContent = 'No data bridge'; return; }
    $(box).textContent = 'Loading…';
    Interfaces.getData(methodType, methodType, methodType, cb, JSON.stringify(dates()));
}

/* Asks the host to open a native screen; url carries what the host expects there. */
function go(methodType, url) {
    var p = dates();
    if ($('tatGroupCode')) {
        p.tatGroupCode = parseInt($('tatGroupCode').value, 10) || 0;
        p.isEqual = $('isEqual').checked;
    }
    if (window.Interfaces) Interfaces.getData(url, url, methodType, 'noop', JSON.stringify(p));
}
function noop() { }

/* cfg: {dates: bool, group: bool, items: [[methodType, title]], links: [[methodType, url, label]]} */
function page(cfg) {
    var h = '', i, end = new Date(), start = new Date(end.getTime() - 6 * 864e5);
    if (cfg.dates) {
        h += 'From <input id="startDate" value="' + fmt(start) + '"> to <input id="endDate" value="' + fmt(end) + '">' +
            ' <button onclick="query()">Query</button><br>';
    }
    if (cfg.group) {
        h += 'TAT group <input id="tatGroupCode" type="number" value="0"> <label><input id="isEqual" type="checkbox" style="width:auto">Equal</label><br>';
    }
    for (i = 0; i < (cfg.links || []).length; i++) {
        h += '<button onclick="go(\'' + cfg.links[i][0] + '\',\'' + cfg.links[i][1] + '\')">' + esc(cfg.links[i][2]) + '</button>';
    }
    for (i = 0; i < cfg.items.length; i++) {
        h += '<h4>' + esc(cfg.items[i][1]) + '</h4><div id="box' + i + '"></div>';
    }
    document.body.insertAdjacentHTML('beforeend', h);
    window.query = function () {
        for (var j = 0; j < cfg.items.length; j++) load(cfg.items[j][0], 'box' + j);
    };
    query();
}
