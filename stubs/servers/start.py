#!/usr/bin/env python3
"""Stand-in for the servers the app's start talks to (part `start`), on 127.0.0.1:18001.

- GET  /9.7/android            remote config (JSON); 304 when If-Modified-Since is not older
                               than the last change of the config.
- POST /9.7/android            merges a JSON object into the config (a test or operator sets it).
- GET  /weather/alerts?lat=&lon=&lang=&country=
                               the weather alerts whose area holds the point, in the asked language
                               (falls back to "en"), as [{"type", "message"}].
- POST /weather/alerts         adds an alert area: {"type", "south", "west", "north", "east",
                               "countries": [...], "messages": {"nl": "...", "en": "..."}}.
State is kept in memory only.
"""
import json
import time
from email.utils import formatdate, parsedate_to_datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

PORT = 18001

state = {
    'config': {
        'dfpTagsNl': [], 'dfpTagsBe': [], 'fcd': [], 'automaticRatingsDisabled': False, 'ext': [],
        'fcdRegular': {'measure': 2, 'send': 3},
        'cits': {'sdk': True, 'matrixSigns': True, 'vri': True},
        'socrates': {'avoidance': True, 'parkingGuidance': True, 'rerouteRewards': ''},
        'fmOnePreOrder': None, 'vTraffic': {'whiteLabel': True},
        'parking': {'transactionCost': 0, 'enabled': True},
        'translation': [],
    },
    'config_changed': time.time(),
    'alerts': [],
}


def not_modified(headers, changed):
    value = headers.get('If-Modified-Since')
    if not value:
        return False
    try:
        since = parsedate_to_datetime(value).timestamp()
    except (TypeError, ValueError):
        return False
    return int(changed) <= since


class Handler(BaseHTTPRequestHandler):
    def end_headers(self):
        # the connection ends with each answer (HTTP/1.0): say so, or keep-alive clients reuse a closed socket
        self.send_header('Connection', 'close')
        super().end_headers()

    def reply(self, code, body=None, changed=None):
        data = b'' if body is None else json.dumps(body).encode('utf-8')
        self.send_response(code)
        if changed is not None:
            self.send_header('Last-Modified', formatdate(changed, usegmt=True))
        if body is not None:
            self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_json(self):
        length = int(self.headers.get('Content-Length') or 0)
        try:
            return json.loads(self.rfile.read(length) or b'null')
        except ValueError:
            return None

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == '/9.7/android':
            if not_modified(self.headers, state['config_changed']):
                return self.reply(304, changed=state['config_changed'])
            return self.reply(200, state['config'], state['config_changed'])
        if url.path == '/weather/alerts':
            query = parse_qs(url.query)
            try:
                lat = float(query['lat'][0])
                lon = float(query['lon'][0])
            except (KeyError, ValueError):
                return self.reply(400, {'error': 'lat and lon are needed'})
            lang = query.get('lang', ['en'])[0]
            country = query.get('country', [''])[0].lower()
            found = []
            for area in state['alerts']:
                countries = [c.lower() for c in area.get('countries', [])]
                if countries and country not in countries:
                    continue
                if area['south'] <= lat <= area['north'] and area['west'] <= lon <= area['east']:
                    messages = area.get('messages', {})
                    found.append({'type': area['type'], 'message': messages.get(lang, messages.get('en', ''))})
            return self.reply(200, found)
        return self.reply(404, {'error': 'unknown path'})

    def do_POST(self):
        url = urlparse(self.path)
        body = self.read_json()
        if not isinstance(body, dict):
            return self.reply(400, {'error': 'a JSON object is needed'})
        if url.path == '/9.7/android':
            state['config'].update(body)
            state['config_changed'] = time.time() + 1
            return self.reply(200, state['config'])
        if url.path == '/weather/alerts':
            needed = ('type', 'south', 'west', 'north', 'east')
            if any(k not in body for k in needed):
                return self.reply(400, {'error': 'needs ' + ', '.join(needed)})
            state['alerts'].append(body)
            return self.reply(201, body)
        return self.reply(404, {'error': 'unknown path'})

    def log_message(self, fmt, *args):
        print('%s %s' % (self.address_string(), fmt % args), flush=True)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
