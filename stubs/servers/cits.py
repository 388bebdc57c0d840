#!/usr/bin/env python3
"""Stand-in for the C-ITS server, the ETA-sharing server and the early-warning server of the cits part (127.0.0.1:18005).

- WebSocket (any path, Upgrade: websocket): the C-ITS connection. Answers a device registration
  with DeviceRegistrationReply, a HealthCheck with HealthCheckResponse (NOK before registration),
  a ParkingsTripAdviceRequest with a ParkingsTripAdviceResponse: the known parkings within
  ADVICE_RADIUS_M of the trip's last point that are not full, nearest first ("Best option", then
  "Alternative option"), or none with the reason "No available nearby parkings found.";
  a ParkingsNearRequest with the known parkings within NEAR_RADIUS_M of its location, nearest first (only
  free ones when onlyFreeParkings; POST /parkings adds one, in the keys of the app's ParkingsNearResponse
  parking: id, name, capacity (free), totalCapacity, where or gates); keeps the last
  position and the confirmed events of each connection. GET /registrations: the session ids
  registered on open sockets. GET /positions?session=ID: the last position (gpsPoint) of each open
  socket registered under that session id. POST /events: sends the posted C-ITS event to every open socket, or
  with ?session=ID only to the sockets registered under that session id.
- POST /eta: shares an arrival time; answers the id and the link made from it.
  GET /eta/<id>: what was shared under that id. POST /eta/<id>/status: a status update.
- POST /vehicles/near: the early-warning server. The body is the app's position, as JSON
  ({"l": [lon, lat], "h": heading, "s": speed, ...}) or as text "lat,lon"; the answer is the nearest
  known vehicle within its max_distance, with its distance in metres (an empty object when none is
  near), and the polling interval in seconds in the x-flister-interval header. POST /vehicles adds a
  vehicle in the keys of the app's EarlyWarningNotification (code, type, latitude, longitude,
  heading, speed, max_distance, colors, description, title); DELETE /vehicles/<code> removes it.
State is kept in memory. Python 3 standard library only.
"""
import base64, hashlib, json, math, struct, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = 18005
GUID = '258EAFA5-E914-47DA-95CA-C5AB0DC85B11'
lock = threading.Lock()
etas = {}
positions = {}
confirmations = []
registrations = {}
# Open C-ITS sockets (their handlers); POST /events sends an event to each of them.
sockets = set()
# Parkings the server knows (POST /parkings adds one); ParkingsNearRequest answers from them.
parkings = []
# Emergency vehicles the early-warning server knows, by code (POST /vehicles adds one).
vehicles = {}
EARLYWARNING_INTERVAL = 30
ADVICE_RADIUS_M = 1000
# The app asks for the parkings near the route's end once the car is within 2 km of it (RouteAnalyzer.isNearEndLocation).
NEAR_RADIUS_M = 2000


def distance_m(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 6371000 * 2 * math.asin(math.sqrt(a))


def vehicle_near(lat, lon):
    """The nearest known vehicle within its max_distance of (lat, lon), with its distance, or {}."""
    with lock:
        known = list(vehicles.values())
    near = sorted(((distance_m(lat, lon, v['latitude'], v['longitude']), v) for v in known), key=lambda n: n[0])
    for dist, v in near:
        if dist <= v.get('max_distance', 1000):
            return dict(v, distance=round(dist, 1), max_distance=v.get('max_distance', 1000),
                        timestamp=int(time.time()))
    return {}


def parking_point(p):
    """(lat, lon) of a known parking: its place, else its first open gate, else its first gate; or None."""
    gates = sorted(p.get('gates') or [], key=lambda g: not g.get('open'))
    for where in [p.get('where')] + [g.get('where') for g in gates]:
        coordinates = ((where or {}).get('geoJSON') or {}).get('coordinates')
        if coordinates:
            return coordinates[1], coordinates[0]
    return None


def trip_advice(msg):
    """The ParkingsTripAdviceResponse to a request: the known parkings near the trip's last point."""
    points = [c for f in (msg.get('trip') or {}).get('features', []) for c in f['geometry']['coordinates']]
    with lock:
        known = list(parkings)
    near = []
    for p in known:
        point = parking_point(p)
        full = p.get('totalCapacity') and p.get('capacity', 0) <= 0
        if points and point and not full:
            dist = distance_m(points[-1][1], points[-1][0], *point)
            if dist <= ADVICE_RADIUS_M:
                near.append((dist, p, point))
    near.sort(key=lambda n: n[0])
    advice = [{'reason': 'Best option' if i == 0 else 'Alternative option', 'parking': {
        'parkingID': p.get('id', ''), 'name': [{'lang': 'nl', 'text': p.get('name', '')}],
        'location': {'wgs84': [{'lat': point[0], 'lng': point[1]}]},
        'space': {'capacity': {'total': p.get('totalCapacity', -1),
                               'occupied': p['totalCapacity'] - p.get('capacity', 0) if p.get('totalCapacity') else -1}}}}
        for i, (dist, p, point) in enumerate(near)]
    reason = ('No available nearby parkings found.' if not advice else
              'Only available parking' if len(advice) == 1 else 'Best number of options')
    return {'type': 'ParkingsTripAdviceResponse', 'requestID': msg.get('requestID'),
            'timestamp': msg.get('timestamp', ''), 'parkings': advice, 'reason': reason}


def parkings_near(msg):
    """The ParkingsNearResponse to a request: the known parkings within NEAR_RADIUS_M of its location, nearest first."""
    where = msg.get('location') or {}
    with lock:
        known = list(parkings)
    near = []
    for p in known:
        point = parking_point(p)
        if point and 'lat' in where and 'lon' in where and (not msg.get('onlyFreeParkings') or p.get('capacity', 0) > 0):
            dist = distance_m(where['lat'], where['lon'], *point)
            if dist <= NEAR_RADIUS_M:
                near.append((dist, p))
    near.sort(key=lambda n: n[0])
    return {'type': 'ParkingsNearResponse', 'requestID': msg.get('requestID'), 'parkings': [p for dist, p in near]}


def answer(msg, conn_id):
    kind = msg.get('type')
    if kind in ('DeviceRegistration', 'DeviceMetadataUpdate'):
        with lock:
            registrations[conn_id] = msg
        return {'type': 'DeviceRegistrationReply', 'registered': True,
                'sessionID': msg.get('sessionID') or conn_id}
    if kind == 'HealthCheck':
        with lock:
            known = conn_id in registrations
        return {'type': 'HealthCheckResponse', 'status': 'OK' if known else 'NOK',
                'lastPositionTransmissionTimestamp': msg.get('lastPositionTransmissionTimestamp')}
    if kind == 'ParkingsTripAdviceRequest':
        return trip_advice(msg)
    if kind == 'ParkingsNearRequest':
        return parkings_near(msg)
    with lock:
        if kind == 'EventConfirmation':
            confirmations.append(msg)
        elif kind == 'VehiclePosition':
            positions[conn_id] = msg.get('gpsPoint')
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def send_json(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_json(self):
        n = int(self.headers.get('Content-Length') or 0)
        try:
            return json.loads(self.rfile.read(n) or b'{}')
        except ValueError:
            return {}

    def do_GET(self):
        if self.headers.get('Upgrade', '').lower() == 'websocket':
            return self.websocket()
        parts = urlparse(self.path).path.strip('/').split('/')
        if parts == ['registrations']:
            with lock:
                sessions = [r.get('sessionID') for r in registrations.values()]
            return self.send_json(200, {'sessions': sessions})
        if parts == ['positions']:
            session = parse_qs(urlparse(self.path).query).get('session', [None])[0]
            with lock:
                found = [positions[c] for c, r in registrations.items() if r.get('sessionID') == session and c in positions]
            return self.send_json(200, {'positions': found})
        if len(parts) == 2 and parts[0] == 'eta':
            with lock:
                eta = etas.get(parts[1])
            return self.send_json(200 if eta else 404, eta or {'error': 'unknown id'})
        self.send_json(404, {'error': 'not found'})

    def do_POST(self):
        url = urlparse(self.path)
        parts = url.path.strip('/').split('/')
        if parts == ['vehicles', 'near']:
            return self.vehicles_near()
        body = self.read_json()
        if parts == ['vehicles'] and body.get('code') and body.get('type'):
            with lock:
                vehicles[body['code']] = body
            return self.send_json(200, body)
        if parts == ['events']:
            session = parse_qs(url.query).get('session', [None])[0]
            with lock:
                targets = [h for h in sockets
                           if session is None or registrations.get(h.conn_id, {}).get('sessionID') == session]
            data = json.dumps(body).encode()
            sent = 0
            for handler in targets:
                try:
                    handler.send_frame(1, data)
                    sent += 1
                except OSError:
                    pass  # the socket is closing
            return self.send_json(200, {'sent': sent})
        if parts == ['parkings']:
            with lock:
                parkings.append(body)
            return self.send_json(200, body)
        if parts == ['eta']:
            eta_id = uuid.uuid5(uuid.NAMESPACE_URL, json.dumps(body, sort_keys=True) + str(len(etas))).hex[:12]
            with lock:
                etas[eta_id] = dict(body, id=eta_id, status='driving')
            return self.send_json(200, {'id': eta_id, 'url': 'http://127.0.0.1:%d/eta/%s' % (PORT, eta_id)})
        if len(parts) == 3 and parts[0] == 'eta' and parts[2] == 'status':
            with lock:
                if parts[1] in etas:
                    etas[parts[1]].update(body)
                eta = etas.get(parts[1])
            return self.send_json(200 if eta else 404, eta or {'error': 'unknown id'})
        self.send_json(404, {'error': 'not found'})

    def do_DELETE(self):
        parts = self.path.strip('/').split('/')
        if len(parts) == 2 and parts[0] == 'vehicles':
            with lock:
                gone = vehicles.pop(parts[1], None)
            return self.send_json(200 if gone else 404, gone or {'error': 'unknown code'})
        self.send_json(404, {'error': 'not found'})

    def vehicles_near(self):
        n = int(self.headers.get('Content-Length') or 0)
        text = self.rfile.read(n).decode('utf-8', 'replace').strip()
        try:
            if self.headers.get('Content-Type', '').startswith('text/plain'):
                lat, lon = (float(x) for x in text.split(','))
            else:
                lon, lat = json.loads(text)['l'][:2]
        except (ValueError, KeyError, TypeError):
            return self.send_json(400, {'error': 'no position'})
        data = json.dumps(vehicle_near(float(lat), float(lon))).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.send_header('x-flister-interval', str(EARLYWARNING_INTERVAL))
        self.end_headers()
        self.wfile.write(data)

    # --- WebSocket (RFC 6455), text frames only ---
    def websocket(self):
        key = self.headers.get('Sec-WebSocket-Key', '')
        accept = base64.b64encode(hashlib.sha1((key + GUID).encode()).digest()).decode()
        self.send_response(101)
        self.send_header('Upgrade', 'websocket')
        self.send_header('Connection', 'Upgrade')
        self.send_header('Sec-WebSocket-Accept', accept)
        self.end_headers()
        conn_id = self.conn_id = uuid.uuid4().hex
        self.write_lock = threading.Lock()
        with lock:
            sockets.add(self)
        try:
            self.serve_socket(conn_id)
        finally:
            with lock:
                sockets.discard(self)
                registrations.pop(conn_id, None)
        self.close_connection = True

    def serve_socket(self, conn_id):
        while True:
            frame = self.read_frame()
            if frame is None:
                break
            opcode, payload = frame
            if opcode == 8:
                self.send_frame(8, payload[:2])
                break
            if opcode == 9:
                self.send_frame(10, payload)
                continue
            if opcode != 1:
                continue
            try:
                msg = json.loads(payload.decode('utf-8'))
            except ValueError:
                continue
            reply = answer(msg, conn_id) if isinstance(msg, dict) else None
            if reply is not None:
                self.send_frame(1, json.dumps(reply).encode())

    def read_frame(self):
        head = self.rfile.read(2)
        if len(head) < 2:
            return None
        opcode = head[0] & 0x0F
        masked = head[1] & 0x80
        length = head[1] & 0x7F
        if length == 126:
            length = struct.unpack('>H', self.rfile.read(2))[0]
        elif length == 127:
            length = struct.unpack('>Q', self.rfile.read(8))[0]
        mask = self.rfile.read(4) if masked else b'\0\0\0\0'
        data = bytearray(self.rfile.read(length))
        for i in range(len(data)):
            data[i] ^= mask[i % 4]
        return opcode, bytes(data)

    def send_frame(self, opcode, data):
        head = bytes([0x80 | opcode])
        if len(data) < 126:
            head += bytes([len(data)])
        elif len(data) < 65536:
            head += bytes([126]) + struct.pack('>H', len(data))
        else:
            head += bytes([127]) + struct.pack('>Q', len(data))
        with self.write_lock:
            self.wfile.write(head + data)
            self.wfile.flush()

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
