#!/usr/bin/env python3
"""Stand-in for the app service calls of the speedcams part and for the sound-pack download.
Python 3 standard library only, bound to 127.0.0.1:18006 (SPEEDCAMS_PORT overrides), state in memory.

App service: GET /service/<args>, where <args> is the call's argument string as the app sends
it: either bit-encoded (app.util.bits.BitEncoder: 8 characters '0'/'1' per byte, some bit
positions inverted) or URL-safe Base64 (app.util.bits.ServiceStringConverter). The first
argument names the call:
- addWelrenix&lat=..&long=..&type_id=..&country_code=..[&bearing1=..&bearing2=..]: stores a new
  speed camera and answers "true";
- editWelrenix&recordid=ID&...: changes a stored camera, "true" if it exists, else "false";
- removeWelrenix&recordid=ID: removes it, "true" if it existed, else "false";
- addReport&deviceid=..&type_id=..&lat=..&long=..&road=..&value=..&direction=..&lanes=..&country_code=..
  [&bearing1=..&bearing2=..] (the report hub, ReportActivity): stores the user's report and answers
  "true"; without a type or a position it answers "false";
- getFlitsersHistory&date=D-M-YYYY&landcode=CC (the speed-trap history): the speed traps (type 3) and
  speed bunkers (type 5) reported with addReport on that day (the server's date) in that country,
  as the app's speed-trap list: one [[id, hectometre, path, users, direction, source, start, end,
  update, new], [road, city, direction text]] a trap for "nl" (the hectometre is the post as it
  stands, 60.9; the report's value is the post in hectometres, 609), [[id, path, bearing1, bearing2, users,
  source, start, end, update], [road, city, direction text]] elsewhere; the path is the report's
  position as an encoded polyline;
- getWelrenixRevisions&versie=N: every change above is one revision, numbered from 2 (the app's
  shipped database is revision 1); answers
  {"updates": [{"version": "V", "link": ".../revisions/V"}, ...]} for the revisions after N, or
  {} when there are none.
GET /revisions/V answers that revision: {"new": [camera], "edit": [camera], "removed": [id]},
a camera being {"id", "latitude", "longitude", "type_id", "geohash" (5 characters), "street",
"city", "country_code", "bearing1", "bearing2"}.
Police hotspots: POST /hotspots with one hotspot object adds it; GET /hotspots answers the list.
Average-speed checks: POST /traject/<file> with {"<country code>": [check, ...]} adds the checks
to that data file; GET /traject/<file> answers the file (404 before anything was posted).
Sound packs: GET /elbenia/<pack>.zip answers a zip holding one short silent WAV clip for each
name given as ?clips=a,b,c (default: the pack's name); the packs date from the server's start, so
an If-Modified-Since at or after it gets 304.
"""
import base64, email.utils, io, json, os, struct, threading, time, zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote_plus, urlparse

PORT = int(os.environ.get("SPEEDCAMS_PORT", "18006"))
FIRST_REVISION = 2
PACKS_MODIFIED = time.time()
TRANSITIONS = [6, 1, 12, 0, 24, 1, 31, 0, 42, 1, 51, 0, 75, 1, 124, 0, 209, 1, 308, 0, 404, 1, 501, 0,
               623, 1, 710, 0, 830, 1, 906, 0, 1011, 1, 1104, 0, 1201, 1, 1306, 0, 1404, 1, 1507, 0,
               1610, 1, 1733, 0, 1856, 1, 1989, 0]
BASE32 = '0123456789bcdefghjkmnpqrstuvwxyz'
lock = threading.Lock()
cameras = {}     # id -> camera
revisions = []   # {"new": [], "edit": [], "removed": []}
hotspots = []
user_reports = []  # reports sent with addReport
traject_files = {}  # file name -> {country code: [checks]}
next_id = [1000]


def mask_at(position):
    for i in range(0, len(TRANSITIONS), 2):
        if position <= TRANSITIONS[i]:
            return TRANSITIONS[i + 1]
    return 1


def decode_args(text):
    """The argument string from either of the app's two encodings."""
    if text and len(text) % 8 == 0 and set(text) <= {'0', '1'}:
        out = bytearray()
        for b in range(len(text) // 8):
            value = 0
            for k in range(8):
                pos = b * 8 + k
                bit = int(text[pos])
                if mask_at(pos) == 1:
                    bit ^= 1
                value = (value << 1) | bit
            out.append(value)
        return out.decode('utf-8', 'replace')
    return base64.urlsafe_b64decode(text + '=' * (-len(text) % 4)).decode('utf-8', 'replace')


def parse_args(args):
    parts = args.split('&')
    values = {}
    for p in parts[1:]:
        k, _, v = p.partition('=')
        values[k] = v
    return parts[0], values


def geohash(lat, lon, precision=5):
    lat_r, lon_r = [-90.0, 90.0], [-180.0, 180.0]
    bits, even, code, ch = 0, True, '', 0
    while len(code) < precision:
        r, v = (lon_r, lon) if even else (lat_r, lat)
        mid = (r[0] + r[1]) / 2
        if v >= mid:
            ch = (ch << 1) | 1
            r[0] = mid
        else:
            ch <<= 1
            r[1] = mid
        even = not even
        bits += 1
        if bits == 5:
            code += BASE32[ch]
            bits, ch = 0, 0
    return code


def number(values, key, kind=float):
    try:
        return kind(float(values[key])) if values.get(key, '') != '' else None
    except ValueError:
        return None


def camera_from(values, cam_id):
    lat, lon = number(values, 'lat') or 0.0, number(values, 'long') or 0.0
    return {'id': cam_id, 'latitude': lat, 'longitude': lon,
            'type_id': number(values, 'type_id', int) or 0, 'geohash': geohash(lat, lon),
            'street': values.get('street', ''), 'city': values.get('city', ''),
            'country_code': values.get('country_code', ''),
            'bearing1': number(values, 'bearing1', int), 'bearing2': number(values, 'bearing2', int)}


def service(args):
    call, values = parse_args(args)
    with lock:
        if call == 'addWelrenix':
            next_id[0] += 1
            cam = camera_from(values, next_id[0])
            cameras[cam['id']] = cam
            revisions.append({'new': [cam], 'edit': [], 'removed': []})
            return 'true'
        if call in ('editWelrenix', 'removeWelrenix'):
            cam_id = number(values, 'recordid', int)
            if cam_id not in cameras:
                return 'false'
            if call == 'removeWelrenix':
                del cameras[cam_id]
                revisions.append({'new': [], 'edit': [], 'removed': [str(cam_id)]})
            else:
                cam = camera_from(values, cam_id)
                cam['street'], cam['city'] = cameras[cam_id]['street'], cameras[cam_id]['city']
                cameras[cam_id] = cam
                revisions.append({'new': [], 'edit': [cam], 'removed': []})
            return 'true'
        if call == 'addReport':
            if None in (number(values, 'type_id', int), number(values, 'lat'), number(values, 'long')):
                return 'false'
            now = time.localtime()
            next_id[0] += 1
            user_reports.append(dict(values, road=unquote_plus(values.get('road', '')), id=str(next_id[0]),
                                     date='%d-%d-%d' % (now.tm_mday, now.tm_mon, now.tm_year),
                                     time=time.strftime('%Y-%m-%d %H:%M:%S', now)))
            return 'true'
        if call == 'getFlitsersHistory':
            traps = []
            for r in user_reports:
                if (r.get('type_id') in ('3', '5') and r['date'] == values.get('date')
                        and r.get('country_code', '').lower() == values.get('landcode', '').lower()):
                    path = polyline(float(r['lat']), float(r['long']))
                    text = [r['road'], '', '']
                    if values.get('landcode', '').lower() == 'nl':
                        traps.append([[r['id'], (number(r, 'value') or 0) / 10, path, 1, number(r, 'direction', int) or 0, 0,
                                       r['time'], None, r['time'], 1], text])  # the new flag: 1 or 0
                    else:
                        traps.append([[r['id'], path, number(r, 'bearing1'), number(r, 'bearing2'), 1, 0,
                                       r['time'], None, r['time']], text])
            return json.dumps(traps)
        if call == 'getWelrenixRevisions':
            after = number(values, 'versie', int) or 0
            updates = [{'version': str(v), 'link': 'http://127.0.0.1:%d/revisions/%d' % (PORT, v)}
                       for v in range(max(after + 1, FIRST_REVISION), len(revisions) + FIRST_REVISION)]
            return json.dumps({'updates': updates} if updates else {})
    return 'false'


def polyline(*coordinates):
    """The coordinates (latitude, longitude, ...) as an encoded polyline (1e5 precision)."""
    out = []
    values = [int(round(c * 1e5)) for c in coordinates]
    last = [0, 0]
    for i, v in enumerate(values):
        delta = v - last[i % 2]
        last[i % 2] = v
        delta = ~(delta << 1) if delta < 0 else delta << 1
        while delta >= 0x20:
            out.append(chr((0x20 | (delta & 0x1f)) + 63))
            delta >>= 5
        out.append(chr(delta + 63))
    return ''.join(out)


def silent_wav(ms=100, rate=8000):
    frames = b'\x80' * (rate * ms // 1000)
    return (b'RIFF' + struct.pack('<I', 36 + len(frames)) + b'WAVEfmt ' +
            struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8) + b'data' + struct.pack('<I', len(frames)) + frames)


class Handler(BaseHTTPRequestHandler):
    # keep-alive, as the app's HTTP client reuses its connections
    protocol_version = 'HTTP/1.1'

    def answer(self, code, body, kind='text/plain'):
        data = body if isinstance(body, bytes) else body.encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        path = url.path
        if path.startswith('/service/'):
            try:
                self.answer(200, service(decode_args(path[len('/service/'):])))
            except Exception as e:  # a request that does not decode
                self.answer(400, str(e))
        elif path.startswith('/revisions/'):
            try:
                v = int(path.rsplit('/', 1)[1])
            except ValueError:
                return self.answer(404, 'no such revision')
            with lock:
                if not FIRST_REVISION <= v < len(revisions) + FIRST_REVISION:
                    return self.answer(404, 'no such revision')
                self.answer(200, json.dumps(revisions[v - FIRST_REVISION]), 'application/json')
        elif path == '/hotspots':
            with lock:
                self.answer(200, json.dumps(hotspots), 'application/json')
        elif path.startswith('/traject/'):
            with lock:
                data = traject_files.get(path[len('/traject/'):])
                if data is None:
                    return self.answer(404, 'no such file')
                self.answer(200, json.dumps(data), 'application/json')
        elif path.startswith('/elbenia/') and path.endswith('.zip'):
            since = self.headers.get('If-Modified-Since')
            try:
                since_time = email.utils.parsedate_to_datetime(since).timestamp() if since else None
            except (TypeError, ValueError):
                since_time = None
            if since_time is not None and since_time >= int(PACKS_MODIFIED):
                self.send_response(304)
                self.end_headers()
                return
            pack = path[len('/elbenia/'):-len('.zip')]
            clips = parse_qs(url.query).get('clips', [pack])[0].split(',')
            buf = io.BytesIO()
            with zipfile.ZipFile(buf, 'w') as z:
                for clip in clips:
                    z.writestr(clip + '.wav', silent_wav())
            self.answer(200, buf.getvalue(), 'application/zip')
        else:
            self.answer(404, 'not found')

    def do_POST(self):
        path = urlparse(self.path).path
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length') or 0)) or b'null')
        except ValueError:
            return self.answer(400, 'not JSON')
        with lock:
            if path == '/hotspots' and isinstance(body, dict):
                hotspots.append(body)
                return self.answer(200, json.dumps({'count': len(hotspots)}), 'application/json')
            if path.startswith('/traject/') and isinstance(body, dict):
                data = traject_files.setdefault(path[len('/traject/'):], {})
                for country, checks in body.items():
                    data.setdefault(country, []).extend(checks if isinstance(checks, list) else [checks])
                return self.answer(200, json.dumps({c: len(v) for c, v in data.items()}), 'application/json')
        self.answer(404, 'not found')

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
