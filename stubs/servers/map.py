#!/usr/bin/env python3
"""Stand-in for the servers of the map part: the traffic-data caches (speed traps, jams,
incidents per country; road works per country; travel times), the road-info service
("info" and "reverse") and the FCD upload. Python 3 standard library only, bound to
127.0.0.1:18003, state in memory.

Traffic data is what was posted for a country: POST /data/<cc> with one item
{"kind": "f"|"fl"|"i"|"v", "item": [...]} (the app's own positional form) adds it;
GET /data/<cc> answers {"f": [...], "fl": [...], "i": [...], "v": [...]} (gzip when asked).
GET /roadworks/<cc> answers the posted road works (POST /roadworks/<cc> with an item).
GET /traveltimes answers a gzip file of {"Records": [...], "Barometer": n, "TotalLength": m} from the posted
records (POST /traveltimes with a record); the barometer is the sum of their delays.
Roads: POST /roads with {"road": "A2", "lat": .., "lon": .., "speed": 100, "location": "Utrecht"}
adds a road point; POST /roadinfo/info ({"lat","lon","b"}) and /roadinfo/reverse
({"latitude","longitude","bearing"}) answer the nearest road point within 1 km (404 when none), with the
number of users ahead of the position: the cars (one per FCD session, at its latest uploaded point) more than 0 m and
at most 2 km away, within 90 degrees either side of the request's bearing ("b"; none ahead without one). The request
names no session, so the asking car's own latest point counts only if it lies ahead, which it doesn't while driving on.
FCD: POST /fcd/<type> stores an upload (the app's "data=" form, {"sid": session, "i": [{"x": lon, "y": lat, "h": heading,
...}]}) and answers the users ahead of its last point, in its heading, as a JSON array of the other sessions' latest
points as they were uploaded; GET /fcd/<type> answers how many uploads were stored.
Environmental zones: POST /zones with a GeoJSON Feature adds a zone; GET /zones answers the
FeatureCollection, or 304 when nothing was added since the If-Modified-Since time.
LBA images: GET /lba/img/<id>/drawable-<density>/<type>.png answers a PNG of the density's size
(mdpi 32 px ... xxxhdpi 128 px), one colour worked out from the id.
LBA list: POST /lba/lbas.json with one message (its "geometry" a GeoJSON FeatureCollection) adds it,
with the next id when it has none; GET /lba/lbas.json answers the posted messages.
Traffic tiles: GET /overlay/<cc>/<z>/<x>/<y>.png answers a 256 px tile, red while the country has
posted jams, green otherwise.
"""
import email.utils, gzip, json, math, re, struct, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = 18003
lock = threading.Lock()
data = {}        # country code -> {"f": [], "fl": [], "i": [], "v": []}
roadworks = {}   # country code -> [incident items]
traveltimes = []
roads = []       # {"road", "lat", "lon", "speed", "location"}
fcd = {}         # fcd type -> [bodies]
cars = {}        # FCD session ("sid") -> its latest uploaded point {"x": lon, "y": lat, "h": heading, ...}
zones = []       # GeoJSON features
lbas = []        # location-based messages
zones_modified = 0.0
DENSITY_PX = {'mdpi': 32, 'hdpi': 48, 'xhdpi': 64, 'xxhdpi': 96, 'xxxhdpi': 128}


def png(size, rgb):
    row = b'\x00' + bytes(rgb + (255,)) * size
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * size)) + chunk(b'IEND', b''))


def distance_m(lat1, lon1, lat2, lon2):
    r = 6371000.0
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * r * math.asin(math.sqrt(a))


def bearing_deg(lat1, lon1, lat2, lon2):
    p1, p2, dl = math.radians(lat1), math.radians(lat2), math.radians(lon2 - lon1)
    return math.degrees(math.atan2(math.sin(dl) * math.cos(p2),
                                   math.cos(p1) * math.sin(p2) - math.sin(p1) * math.cos(p2) * math.cos(dl)))


def ahead(lat, lon, heading, own=None):
    """The latest points of the sessions other than own that lie ahead: within 2 km, within 90 degrees of heading."""
    if not isinstance(heading, (int, float)):
        return []
    return [p for sid, p in cars.items() if sid != own and 0 < distance_m(lat, lon, p['y'], p['x']) <= 2000
            and abs((bearing_deg(lat, lon, p['y'], p['x']) - heading + 180) % 360 - 180) <= 90]


class Handler(BaseHTTPRequestHandler):
    def end_headers(self):
        # the connection ends with each answer (HTTP/1.0): say so, or keep-alive clients reuse a closed socket
        self.send_header('Connection', 'close')
        super().end_headers()

    def body(self):
        n = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(n) if n else b''
        if raw[:2] == b'\x1f\x8b':
            raw = gzip.decompress(raw)
        return raw

    def json_body(self):
        try:
            return json.loads(self.body() or b'{}')
        except ValueError:
            return None

    def answer(self, code, obj, packed=False):
        raw = json.dumps(obj).encode()
        self.send_response(code)
        # packed: a gzip file, which the app unpacks itself (not a transfer encoding)
        self.send_header('Content-Type', 'application/gzip' if packed else 'application/json')
        if packed:
            raw = gzip.compress(raw)
        elif 'gzip' in (self.headers.get('Accept-Encoding') or '') and code == 200:
            raw = gzip.compress(raw)
            self.send_header('Content-Encoding', 'gzip')
        self.send_header('Content-Length', str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        path = self.path.split('?')[0].rstrip('/')
        m = re.fullmatch(r'/lba/img/(\w+)/drawable-(\w+)/(\w+)\.png', path)
        if m:
            size = DENSITY_PX.get(m.group(2))
            if size is None:
                return self.answer(404, {'error': 'unknown density ' + m.group(2)})
            h = zlib.crc32((m.group(1) + m.group(3)).encode())
            raw = png(size, ((h >> 16) & 255, (h >> 8) & 255, h & 255))
            self.send_response(200)
            self.send_header('Content-Type', 'image/png')
            self.send_header('Content-Length', str(len(raw)))
            self.end_headers()
            self.wfile.write(raw)
            return
        m = re.fullmatch(r'/overlay/(\w+)/(\d+)/(\d+)/(\d+)\.png', path)
        if m:
            with lock:
                jams = len(data.get(m.group(1).lower(), {}).get('f', []))
            # Traffic tile: red while the country has posted jams, green otherwise.
            raw = png(256, (220, 40, 40) if jams else (40, 180, 70))
            self.send_response(200)
            self.send_header('Content-Type', 'image/png')
            self.send_header('Content-Length', str(len(raw)))
            self.end_headers()
            self.wfile.write(raw)
            return
        with lock:
            if path == '/lba/lbas.json':
                return self.answer(200, lbas)
            if path == '/zones':
                since = self.headers.get('If-Modified-Since')
                try:
                    since_ts = email.utils.parsedate_to_datetime(since).timestamp() if since else None
                except (TypeError, ValueError):
                    since_ts = None
                if since_ts is not None and zones_modified <= since_ts:
                    self.send_response(304)
                    self.end_headers()
                    return
                return self.answer(200, {'type': 'FeatureCollection', 'features': zones})
            m = re.fullmatch(r'/data/(\w+)', path)
            if m:
                return self.answer(200, data.get(m.group(1).lower(), {'f': [], 'fl': [], 'i': [], 'v': []}))
            m = re.fullmatch(r'/roadworks/(\w+)', path)
            if m:
                return self.answer(200, roadworks.get(m.group(1).lower(), []))
            if path == '/traveltimes':
                return self.answer(200, {'Records': traveltimes,
                                         'Barometer': sum(r.get('TD', 0) for r in traveltimes),
                                         'TotalLength': sum(r.get('DS', 0) for r in traveltimes)}, packed=True)
            m = re.fullmatch(r'/fcd/(\w+)', path)
            if m:
                return self.answer(200, {'count': len(fcd.get(m.group(1), []))})
        self.answer(404, {'error': 'unknown path ' + path})

    def do_POST(self):
        path = self.path.split('?')[0].rstrip('/')
        m = re.fullmatch(r'/fcd/(\w+)', path)
        if m:
            raw = self.body()
            if raw.startswith(b'data='):
                raw = raw[5:]  # the app posts its payload as the form field "data"
            try:
                body = json.loads(raw or b'null')
            except ValueError:
                body = raw.decode('utf-8', 'replace')
            points = [p for p in body.get('i', []) if isinstance(p, dict) and isinstance(p.get('x'), (int, float))
                      and isinstance(p.get('y'), (int, float))] if isinstance(body, dict) else []
            with lock:
                fcd.setdefault(m.group(1), []).append(body)
                if not points:
                    return self.answer(200, [])
                last = points[-1]
                if isinstance(body.get('sid'), str):
                    cars[body['sid']] = last
                return self.answer(200, ahead(last['y'], last['x'], last.get('h'), body.get('sid')))
        body = self.json_body()
        if body is None:
            return self.answer(400, {'error': 'body is not JSON'})
        with lock:
            m = re.fullmatch(r'/data/(\w+)', path)
            if m:
                kind = body.get('kind')
                if kind not in ('f', 'fl', 'i', 'v') or not isinstance(body.get('item'), list):
                    return self.answer(400, {'error': 'kind must be f, fl, i or v, item a list'})
                lists = data.setdefault(m.group(1).lower(), {'f': [], 'fl': [], 'i': [], 'v': []})
                lists[kind].append(body['item'])
                return self.answer(200, {'count': len(lists[kind])})
            m = re.fullmatch(r'/roadworks/(\w+)', path)
            if m:
                if not isinstance(body.get('item'), list):
                    return self.answer(400, {'error': 'item must be a list'})
                roadworks.setdefault(m.group(1).lower(), []).append(body['item'])
                return self.answer(200, {'count': len(roadworks[m.group(1).lower()])})
            if path == '/zones':
                global zones_modified
                if body.get('type') != 'Feature':
                    return self.answer(400, {'error': 'a GeoJSON Feature is needed'})
                zones.append(body)
                zones_modified = time.time()
                return self.answer(200, {'count': len(zones)})
            if path == '/lba/lbas.json':
                if body.get('geometry', {}).get('type') != 'FeatureCollection':
                    return self.answer(400, {'error': 'geometry must be a GeoJSON FeatureCollection'})
                body.setdefault('id', max([l['id'] for l in lbas], default=0) + 1)
                lbas.append(body)
                return self.answer(200, {'id': body['id']})
            if path == '/traveltimes':
                traveltimes.append(body)
                return self.answer(200, {'count': len(traveltimes)})
            if path == '/roads':
                try:
                    roads.append({'road': str(body['road']), 'lat': float(body['lat']), 'lon': float(body['lon']),
                                  'speed': int(body.get('speed', 0)), 'location': str(body.get('location', ''))})
                except (KeyError, TypeError, ValueError):
                    return self.answer(400, {'error': 'road, lat and lon are needed'})
                return self.answer(200, {'count': len(roads)})
            m = re.fullmatch(r'/roadinfo/(info|reverse)', path)
            if m:
                lat = body.get('lat', body.get('latitude'))
                lon = body.get('lon', body.get('longitude'))
                if not isinstance(lat, (int, float)) or not isinstance(lon, (int, float)):
                    return self.answer(400, {'error': 'no position'})
                near = sorted(roads, key=lambda r: distance_m(lat, lon, r['lat'], r['lon']))
                if not near or distance_m(lat, lon, near[0]['lat'], near[0]['lon']) > 1000:
                    return self.answer(404, {})
                road = near[0]
                users = len(ahead(lat, lon, body.get('b', body.get('bearing'))))
                if m.group(1) == 'info':
                    out = {'RN': road['road'], 'U': users}
                    if road['speed'] > 0:
                        out['MS'] = road['speed']
                    else:
                        out['NO_LIMIT'] = 1
                    return self.answer(200, out)
                return self.answer(200, {'road': road['road'], 'speed': road['speed'], 'users': users,
                                         'location': road['location']})
        self.answer(404, {'error': 'unknown path ' + path})

    def log_message(self, fmt, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
